/*
 * Shows a screen for a disabled user whose single button asks the AppRecreate service to restart
 * the app, while back presses are ignored. The binding checks its views in order (button, image,
 * text) and is first read by setContentView in onCreate. The service is fetched from Koin only on
 * the first click.
 */
package com.melbelia.mobile.ui.section.authorization

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.base.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import com.melbelia.mobile.cablecolor.databinding.ActivityDisabledUserBinding as DisabledUserBinding
import org.koin.android.ext.android.get
import app.session.AppRecreate
import kotlin.LazyThreadSafetyMode

class DisabledUserActivity : BaseActivity() {

    /**
     * NONE skips locking, so the Koin get() runs on whichever thread first reads service; here
     * that is the click listener on the main thread.
     */
    private val service: AppRecreate by lazy(LazyThreadSafetyMode.NONE) { get() }

    // Inflates the layout and checks that all required views are present.
    private val binding: DisabledUserBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_disabled_user, null, false)
        // missingId moves forward after each successful lookup, so the error names the first view
        // not found; e.g. button and image found but text absent gives R.id.text.
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
        if (button != null) {
            missingId = R.id.image
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image) != null) {
                missingId = R.id.text
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text) != null) {
                    // The root is cast to LinearLayout; image and text are only checked for
                    // presence and are not kept in the binding.
                    return@lazy DisabledUserBinding(view as LinearLayout, button)
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.button.setOnClickListener {
            // Each click calls restartApp again, with no guard against repeated taps.
            service.restartApp()
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
