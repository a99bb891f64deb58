/*
 * Shows the outcome of an account deletion. The required boolean "success" extra is passed into
 * the view model. The view model's successState picks the message and image, and the screen closes
 * whenever resultData emits.
 */
package com.melbelia.mobile.ui.section.account.delete.result

import android.os.Bundle
import app.view.ext.setOnClickAction
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ActivityDeleteAccountResultBinding
import com.melbelia.mobile.ui.section.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.security.InvalidParameterException

class DeleteAccountResultActivity : BaseActivity() {
    private val binding by lazy {
        ActivityDeleteAccountResultBinding.inflate(layoutInflater)
    }

    private val viewModel: DeleteAccountResultViewModel by viewModel {
        parametersOf(
            intent.extras?.takeIf {
                it.containsKey("success")
            }?.getBoolean("success") ?: throw InvalidParameterException("Param success not provided")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.okButton.setOnClickAction(viewModel::onConfirmClicked)

        // successState never changes after construction. LiveData replays it to each new observer,
        // so this block simply re-applies the same text and image pair.
        viewModel.successState.observe(this) { success ->
            binding.apply {
                text.setText(if (success) {
                    R.string.account_delete_success
                } else {
                    R.string.account_delete_error
                })

                image.setImageResource(if (success) {
                    R.drawable.ic_account_deleted_success
                } else {
                    R.drawable.ic_account_deleted_error
                })
            }
        }

        // The emitted value is ignored. Any emission, including the null set after a failed
        // deletion, closes the screen.
        viewModel.resultData.observe(this) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
