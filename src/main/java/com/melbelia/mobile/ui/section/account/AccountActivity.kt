/*
 * Shows the account screen, with the email, a logout button and a link to account deletion. The
 * view binding is built lazily on first use in onCreate, which then wires the clicks and
 * subscribes to the view model's LiveData. Logout goes through a confirmation dialog before it
 * reaches the view model. Events from the view model's event channel are handed to
 * AuthClickHandler.
 */
package com.melbelia.mobile.ui.section.account

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.view.ext.setOnClickAction
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ActivityAccountBinding
import com.melbelia.mobile.ui.section.account.delete.DeleteAccountActivity
import com.melbelia.mobile.ui.section.base.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.auth.events.AuthClickHandler
import viewutil.ViewUtils.setVisibilityState

class AccountActivity : BaseActivity() {
    private val viewModel: AccountViewModel by viewModel()
    /**
     * Looks up each child view by ID and throws a NullPointerException naming the first one
     * missing. A layout that lacks any of the three views therefore fails on first access.
     */
    private val binding: ActivityAccountBinding by lazy {
        // The layout is inflated without a parent; setContentView attaches it afterwards.
        val view = layoutInflater.inflate(R.layout.activity_account, null, false)
        // Tracks the view looked up last so a missing one can be reported
        var id = R.id.delete_account_text
        val deleteAccountText = ViewBindings.findChildViewById<TextView>(view, R.id.delete_account_text)
        if (deleteAccountText != null) {
            id = R.id.email
            val email = ViewBindings.findChildViewById<TextView>(view, R.id.email)
            if (email != null) {
                id = R.id.logout
                val logout = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.logout)
                if (logout != null) {
                    return@lazy ActivityAccountBinding(view as LinearLayout, deleteAccountText, email, logout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to binding, which triggers the inflation and the view lookup.
        setContentView(binding.root)

        binding.logout.setOnClickAction {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            // Only the Yes button calls onLogoutClicked. No, and cancelling the dialog, just close
            // it.
            builder.setTitle(R.string.logout)
                .setMessage(R.string.logout_question)
                .setPositiveButton(R.string.yes) { _, _ -> viewModel.onLogoutClicked() }
                .setNegativeButton(R.string.no, null)
                .setCancelable(true)
                .create()
                .show()
        }

        binding.deleteAccountText.setOnClickAction {
            startActivity(
                Intent(this, DeleteAccountActivity::class.java)
            )
        }

        val email = binding.email
        // These observers follow this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        viewModel.userName.observe(this) {
            email.text = it
        }
        val deleteAccountText = binding.deleteAccountText
        viewModel.deleteAccountVisible.observe(this) {
            deleteAccountText.setVisibilityState(it, false)
        }
        viewModel.eventChannel.observe(this, AuthClickHandler(this, 0))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
