/*
 * Shows the privacy text from PrivacyViewModel and closes once the model's accepted value changes:
 * true gives RESULT_OK, false gives RESULT_CANCELED, and either one finishes the activity. The
 * "privacy" intent extra is passed to the view model when it is created.
 */
package com.melbelia.mobile.ui.section.authorization.signup.privacy

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.view.ext.setOnClickAction
import com.melbelia.common.ui.section.authorization.register.privacy.PrivacyViewModel
import com.melbelia.mobile.ui.section.base.BaseActivity
import com.melbelia.mobile.cablecolor.databinding.ActivityPrivacyBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class PrivacyActivity : BaseActivity() {

    private val binding by lazy { ActivityPrivacyBinding.inflate(layoutInflater) }

    /**
     * The view model is first used in onCreate on the main thread, so no lock is needed.
     */
    private val viewModel: PrivacyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PrivacyViewModel> { parametersOf(intent.getStringExtra("privacy")) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Sends the header action through the dispatcher, so it reaches the callback registered
        // below.
        binding.header.onBackPressed = { onBackPressedDispatcher.onBackPressed() }
        binding.backButton.setOnClickAction { viewModel.onBack() }
        binding.acceptButton.setOnClickAction { viewModel.onAccepted() }

        with(viewModel) {
            privacyText.observe(this@PrivacyActivity) { binding.privacyText.text = it }
            accepted.observe(this@PrivacyActivity) {
                val result = if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED
                setResult(result)
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back does not finish directly; it sets accepted to false so that the observer
                // cancels and finishes.
                viewModel.accepted.setValue(false)
            }
        })
    }
}
