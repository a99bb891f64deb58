/*
 * Runs an email-then-code login screen. Buttons, keyboard actions and login links all lead to the
 * view model's submitLogin, either through requestLogin or directly, and the view model's
 * observable values flow back to set field errors, visibility, button text and navigation. The
 * code is sent only while its layout is visible, and the loading state is what toggles that
 * layout, so a first submit carries just the email. Every observer is registered in onCreate
 * before handleIntent runs, so values produced by a link-driven login already have listeners.
 */
package com.melbelia.mobile.ui.section.authorization.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.view.ext.EditorActionListener
import app.view.ext.setOnClickAction
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.DisabledUserActivity
import com.melbelia.mobile.ui.section.authorization.signup.SignUpActivity
import com.melbelia.mobile.ui.section.base.BaseActivity
import com.melbelia.mobile.cablecolor.databinding.ActivityLoginBinding
import input.showInputError
import listeners.CodeTextWatcher
import listeners.DialogClickListener
import listeners.EmailTextWatcher
import observers.EventChannelObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import playitem.PlayItemChecks
import signup.state.EmailVerified
import signup.state.Finish
import signup.state.SignUpAction
import signup.state.SignUpState
import ui.auth.events.AuthClickHandler
import viewutil.ViewUtils

class LoginActivity : BaseActivity() {
    private val viewModel: LoginViewModel by viewModel()
    /**
     * Inflated lazily on first access, which happens at setContentView, so every later use of
     * binding refers to the views actually on screen.
     */
    private val binding: ActivityLoginBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view model is registered as a lifecycle observer, so it receives this activity's
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        with(binding) {
            with(viewModel) {
                setOnClickAction(loginButton) { requestLogin() }
                email.setOnEditorActionListener(EditorActionListener { requestLogin() })
                email.addTextChangedListener(EmailTextWatcher(this@LoginActivity))
                code.setOnEditorActionListener(EditorActionListener { requestLogin() })
                code.addTextChangedListener(CodeTextWatcher(this@LoginActivity))

                setOnClickAction(backToEmail) { resetLoginForm() }

                // When signUpAuthors is null, tapping either register view does nothing.
                setOnClickAction(register) { signUpAuthors?.let { signUpAuthorsEvent.setValue(it) } }
                setOnClickAction(registerNoAccount) { signUpAuthors?.let { signUpAuthorsEvent.setValue(it) } }

                // Any navigation value other than EmailVerified or Finish falls to the last branch
                // and opens DisabledUserActivity.
                navigationEvent.observe(this@LoginActivity, Observer {
                    when (it) {
                        is EmailVerified -> PlayItemChecks.continueAfterLogin(this@LoginActivity)
                        is Finish -> {
                            AlertDialog.Builder(this@LoginActivity, R.style.AlertDialogStyle).apply {
                                setMessage(R.string.login_invalid_user_dialog)
                                setPositiveButton(android.R.string.ok, DialogClickListener(0, this@LoginActivity))
                                setCancelable(true)
                            }.create().show()
                        }
                        else -> startActivity(Intent(this@LoginActivity, DisabledUserActivity::class.java))
                    }
                })
                loginRequestState.observe(this@LoginActivity, Observer {
                    // Retry clears the email error by setting it to null, and every other action
                    // shows a message. A FieldChanged with a null value falls back to the generic
                    // unknown-error text.
                    emailInputLayout.error = when (it) {
                        is SignUpAction.FieldChanged -> it.value ?: getString(R.string.unknown_error)
                        SignUpAction.Submit -> getString(R.string.login_email_invalid)
                        SignUpAction.Retry -> null
                        SignUpAction.Back -> getString(R.string.login_user_not_found)
                        SignUpAction.Dismiss -> getString(R.string.login_user_not_activated)
                    }
                })
                // True shows the code field, its message and the back-to-email control. Both true
                // and false go through setCodeLayoutVisible, so every change also clears the
                // entered code.
                loading.observe(this@LoginActivity, Observer { if (it) { setCodeLayoutVisible(true) } else { setCodeLayoutVisible(false) } })
                codeState.observe(this@LoginActivity, Observer { when (it) {
                    SignUpState.Success -> showInputError(codeInputLayout, null)
                    SignUpState.Idle -> showInputError(codeInputLayout, getString(R.string.login_code_invalid))
                    SignUpState.Loading -> showInputError(codeInputLayout, getString(R.string.login_code_length_invalid))
                    SignUpState.Failure -> showInputError(codeInputLayout, getString(R.string.unknown_error))
                } })
                loginFormVisible.observe(this@LoginActivity, Observer { visible ->
                    ViewUtils.setVisibilityState(binding.content, visible, false)
                    ViewUtils.setVisibilityState(binding.initializingProgress, !visible, false)
                })
                rateLimitReached.observe(this@LoginActivity, AuthClickHandler(this@LoginActivity, 1))
                continueButtonText.observe(this@LoginActivity, Observer { loginButton.text = it })
                buttonEnabled.observe(this@LoginActivity, Observer { enabled ->
                    email.isEnabled = enabled
                    // The email field is dimmed to 30% opacity while it is disabled.
                    email.alpha = if (enabled) 1f else 0.3f
                })
                registrationVisible.observe(this@LoginActivity, Observer {
                    ViewUtils.setVisibilityState(register, it, false)
                    ViewUtils.setVisibilityState(registerNoAccount, it, false)
                })
                signUpAuthorsEvent.observe(this@LoginActivity, Observer {
                    val intent = Intent(this@LoginActivity, SignUpActivity::class.java)
                    // SignUpActivity reads the authors list under the "sign_up_authors" key.
                    intent.putParcelableArrayListExtra("sign_up_authors", ViewUtils.toArrayList(it))
                    startActivity(intent)
                })
                eventChannel.observe(this@LoginActivity, EventChannelObserver(1, this@LoginActivity))
                versionText.observe(this@LoginActivity, Observer { version.text = it })
            }
        }

        // This runs after all observers are attached, so state changes caused by a link-driven
        // submitLogin are displayed.
        handleIntent(intent)
    }

    /**
     * This handles a link delivered to an already running instance, so it is processed like one
     * given at creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    // Logs in directly from a "login" link that carries both email and code.
    fun handleIntent(intent: Intent?) {
        val email = intent?.data?.getQueryParameter("email")
        val code = intent?.data?.getQueryParameter("code")
        // The host check is case-sensitive. When the intent or its data is null, the host is null
        // and the comparison is false, so nothing happens. For example, a link with host "login",
        // email=a and code=b fills both fields and submits a and b.
        if (intent?.data?.host.equals("login", ignoreCase = false) && email != null && code != null) {
            binding.email.setText(email)
            // setCodeLayoutVisible clears the code field whenever it runs. Writing the code after
            // a short delay keeps it from being wiped if that call lands right after this one.
            binding.codeInputLayout.postDelayed({ binding.code.setText(code) }, 100)
            viewModel.submitLogin(email, code)
        }
    }

    private fun setCodeLayoutVisible(visible: Boolean) {
        with(binding) {
            ViewUtils.setVisibilityState(codeInputLayout, visible, false)
            ViewUtils.setVisibilityState(codeMessage, visible, false)
            ViewUtils.setVisibilityState(backToEmail, visible, false)
            with(code) {
                setText(null)
                if (visible) {
                    requestFocus()
                }
            }
        }
    }

    fun requestLogin() {
        viewModel.submitLogin(
            email = binding.email.text.toString(),
            code = if (binding.codeInputLayout.isVisible) {
                binding.code.text.toString()
            } else {
                null
            }
        )
    }

    companion object
}
