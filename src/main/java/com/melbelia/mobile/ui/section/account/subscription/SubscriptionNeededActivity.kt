/*
 * Shows a blocking screen whose only action closes every activity in the task and then ends the
 * process. The binding is built lazily and is first read in onCreate by setContentView. After that
 * the button gets its click action and a back callback is registered, so the back key never leaves
 * this screen.
 */
package com.melbelia.mobile.ui.section.account.subscription

import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.base.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import com.melbelia.mobile.cablecolor.databinding.ActivitySubscriptionNeededBinding as SubscriptionNeededBinding
import app.view.ext.setOnClickAction
import androidx.activity.OnBackPressedCallback
import kotlin.system.exitProcess

class SubscriptionNeededActivity : BaseActivity() {

    // Inflates the layout; only the "understood" button is required.
    private val binding: SubscriptionNeededBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_subscription_needed, null, false)
        ViewBindings.findChildViewById<TextView>(view, R.id.text)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
        // If the button is absent, the lazy initializer throws, so onCreate fails at its first
        // read of binding.
        val understood = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.understood)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.understood)
            )
        SubscriptionNeededBinding(view, understood)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.understood.setOnClickAction {
            // finishAffinity finishes this activity and those below it in the same task before
            // exitProcess(0) ends the process with status 0.
            finishAffinity()
            exitProcess(0)
        }
        // Back presses are handled with an empty action.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }
}
