/*
 * Shows the account deletion confirmation screen, binding its views by hand and wiring cancel to
 * close the screen and delete to the view model. When the view model posts a result, it opens
 * DeleteAccountResultActivity with that boolean under the "success" extra and finishes itself, so
 * going back skips this screen.
 */
package com.melbelia.mobile.ui.section.account.delete

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.view.ext.setOnClickAction
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.account.delete.result.DeleteAccountResultActivity
import com.melbelia.mobile.ui.section.base.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings as ViewUtils
import com.melbelia.mobile.cablecolor.databinding.ActivityDeleteAccountBinding as DeleteAccountBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeleteAccountActivity : BaseActivity() {

    /**
     * Inflates without a parent and checks each required view in order; the first missing one ends
     * the chain, and id names it in the thrown exception. For example, if cancel exists but
     * client_image does not, the message names client_image.
     */
    private val binding: DeleteAccountBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_delete_account, null, false)
        // Tracks the required view being looked up, for the error message
        var id = R.id.cancel
        val cancel = ViewUtils.findChildViewById(view, R.id.cancel) as AppCompatButton?
        if (cancel != null) {
            id = R.id.client_image
            if ((ViewUtils.findChildViewById(view, R.id.client_image) as AppCompatImageView?) != null) {
                id = R.id.delete
                val delete = ViewUtils.findChildViewById(view, R.id.delete) as AppCompatButton?
                if (delete != null) {
                    // message and title are looked up but neither checked nor kept in the binding.
                    ViewUtils.findChildViewById(view, R.id.message) as TextView?
                    ViewUtils.findChildViewById(view, R.id.title) as TextView?
                    return@lazy DeleteAccountBinding(view, cancel, delete)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Not synchronized, so it must first be read on one thread; onCreate does that.
     */
    private val viewModel: DeleteAccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DeleteAccountViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.cancel.setOnClickAction(::finish)

        binding.delete.setOnClickAction(viewModel::onDeleteAccountClicked)

        viewModel.deleteResult.observe(this) {
            startActivity(Intent(this, DeleteAccountResultActivity::class.java).apply {
                putExtra("success", it)
            })
            finish()
        }
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
