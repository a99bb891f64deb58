/*
 * Shows a screen that Back can't leave, whose only button opens this app's store listing. The
 * layout is bound on first use in onCreate, the view model is registered as a lifecycle observer,
 * and the screen closes when the view model's updateNeededState emits.
 */
package com.melbelia.mobile.ui.section.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.ext.setOnClickAction
import com.melbelia.common.ui.section.update.UpdateNeededViewModel
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.base.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import com.melbelia.mobile.cablecolor.databinding.ActivityUpdateNeededBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.viewbinding.ViewBindings as ViewLookup

class UpdateNeededActivity : BaseActivity() {

    /**
     * Checks the required children in layout order (image, title, update) and throws
     * NullPointerException naming the first one absent. Only the root and the update button are
     * kept; image and title are only checked for presence. The default lazy is synchronized, and
     * the first read happens in onCreate, once layoutInflater is usable.
     */
    private val binding: ActivityUpdateNeededBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_update_needed, null, false)
        var missingId = R.id.image
        if (ViewLookup.findChildViewById<AppCompatImageView>(view, R.id.image) != null) {
            missingId = R.id.title
            if (ViewLookup.findChildViewById<TextView>(view, R.id.title) != null) {
                missingId = R.id.update
                val update = ViewLookup.findChildViewById<AppCompatButton>(view, R.id.update)
                if (update != null) {
                    return@lazy ActivityUpdateNeededBinding(view as ConstraintLayout, update)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private val viewModel: UpdateNeededViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<UpdateNeededViewModel>()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lifecycle.addObserver(viewModel)

        binding.update.setOnClickAction {
            // Every ".debug" in the package name is removed wherever it occurs, so
            // com.example.debug opens the listing of com.example.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=${packageName.replace(".debug", "")}")
            startActivity(intent)
        }
        // Every emission finishes the activity, whatever value it carries.
        viewModel.updateNeededState.observe(this) { finish() }
    }
}
