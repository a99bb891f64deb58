/*
 * Runs a two-step sign-up screen: first a registration form for name, last name, email, an author
 * choice and a terms checkbox, then a confirmation form for a code sent to the submitted email.
 * Both forms live in one inflated layout, and the view model's confirmState decides which one is
 * visible. Input listeners write each field into SignUpViewModel and clear that field's error.
 * Observers turn the model's LiveData back into error texts, the author picker dialog, the privacy
 * screen and finishing the activity. Back navigation goes through a single dispatcher callback, so
 * the on-screen back links and system back follow the same rule.
 */
package com.melbelia.mobile.ui.section.authorization.signup

import textinput.setErrorText
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.view.ext.bindText
import app.view.ext.setOnClickAction
import com.melbelia.mobile.cablecolor.databinding.ConfirmationLayoutBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melbelia.common.domain.model.auth.SignUpAuthor
import com.melbelia.common.ui.section.authorization.register.SignUpViewModel
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.signup.authorselector.AuthorSelectorFragment
import com.melbelia.mobile.ui.section.authorization.signup.privacy.PrivacyActivity
import com.melbelia.mobile.ui.section.base.BaseActivity
import com.melbelia.mobile.ui.view.CheckBox
import androidx.appcompat.widget.AppCompatButton
import com.melbelia.mobile.cablecolor.databinding.ActivitySignUpBinding
import com.melbelia.mobile.cablecolor.databinding.RegisterLayoutBinding
import kotlin.LazyThreadSafetyMode
import signup.state.EmailAction
import signup.state.SignUpAuthorsSelector
import signup.state.SignUpNavigation
import signup.state.SignUpState
import ui.auth.events.AuthClickHandler
import viewutil.ViewUtils.makeGone
import viewutil.ViewUtils.makeVisible
import viewutil.ViewUtils.toArrayList

class SignUpActivity : BaseActivity() {
    private val binding by lazy {
        // Looks up a view that the layout must contain and fails with its resource name when missing
        fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Inflated without a parent, so nothing is attached until onCreate passes the root to
        // setContentView.
        val root = layoutInflater.inflate(R.layout.activity_sign_up, null, false)
        // The result is discarded, so the call only makes inflation fail early when the layout
        // lacks this view; the same holds for content and company_input_layout below.
        root.requireChild<AppCompatImageView>(R.id.client_image)
        val confirmationRoot = root.requireChild<View>(R.id.confirmation_layout)
        // The register and confirmation sections reuse the ids back, continue_button and email,
        // and each is looked up under its own section root, so the same id yields a different view
        // in each section.
        val confirmationBack = confirmationRoot.requireChild<TextView>(R.id.back)
        val code = confirmationRoot.requireChild<TextInputEditText>(R.id.code)
        val codeInputLayout = confirmationRoot.requireChild<TextInputLayout>(R.id.code_input_layout)
        val codeMessage = confirmationRoot.requireChild<TextView>(R.id.code_message)
        val confirmationContinueButton = confirmationRoot.requireChild<AppCompatButton>(R.id.continue_button)
        val confirmationEmail = confirmationRoot.requireChild<TextInputEditText>(R.id.email)
        val confirmationEmailInputLayout = confirmationRoot.requireChild<TextInputLayout>(R.id.email_input_layout)
        // Arguments are positional, so their order must match the binding's constructor.
        val confirmationLayout = ConfirmationLayoutBinding(
            confirmationRoot as LinearLayout,
            confirmationBack,
            code,
            codeInputLayout,
            codeMessage,
            confirmationContinueButton,
            confirmationEmail,
            confirmationEmailInputLayout
        )
        root.requireChild<LinearLayout>(R.id.content)
        val registerRoot = root.requireChild<View>(R.id.register_layout)
        val registerBack = registerRoot.requireChild<TextView>(R.id.back)
        val checkBox = registerRoot.requireChild<CheckBox>(R.id.check_box)
        val company = registerRoot.requireChild<TextInputEditText>(R.id.company)
        registerRoot.requireChild<TextInputLayout>(R.id.company_input_layout)
        val registerContinueButton = registerRoot.requireChild<AppCompatButton>(R.id.continue_button)
        val registerEmail = registerRoot.requireChild<TextInputEditText>(R.id.email)
        val registerEmailInputLayout = registerRoot.requireChild<TextInputLayout>(R.id.email_input_layout)
        val lastName = registerRoot.requireChild<TextInputEditText>(R.id.last_name)
        val lastNameInputLayout = registerRoot.requireChild<TextInputLayout>(R.id.last_name_input_layout)
        val name = registerRoot.requireChild<TextInputEditText>(R.id.name)
        val nameInputLayout = registerRoot.requireChild<TextInputLayout>(R.id.name_input_layout)
        val registerLayout = RegisterLayoutBinding(
            registerRoot as LinearLayout,
            registerBack,
            checkBox,
            company,
            registerContinueButton,
            registerEmail,
            registerEmailInputLayout,
            lastName,
            lastNameInputLayout,
            name,
            nameInputLayout
        )
        // The casts assume the root is a FrameLayout and both section roots are LinearLayouts; any
        // other type throws ClassCastException when the binding is first read.
        ActivitySignUpBinding(root as FrameLayout, confirmationLayout, registerLayout)
    }

    /**
     * NONE skips synchronization, since the model is first read on the main thread inside
     * onCreate.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SignUpViewModel> {
            parametersOf(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableArrayListExtra("sign_up_authors", SignUpAuthor::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<SignUpAuthor>("sign_up_authors")
                }
            )
        }
    }
    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires; the returned result is ignored.
     */
    private val privacyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation above.
        binding.apply {
            setContentView(this.root)
            registerLayout.apply {
                back.apply {
                    // Adds the underline to the existing paint flags rather than replacing them.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Goes through the dispatcher so that the callback registered at the end of
                    // onCreate decides what back means.
                    setOnClickAction{ onBackPressedDispatcher.onBackPressed() }
                }
                continueButton.setOnClickAction(viewModel::onButtonClicked)
                // defaultFlag is 0, which is HtmlCompat's legacy mode.
                checkBox.setText(HtmlCompat.fromHtml(
                    getString(R.string.privacy_policy_accept_underlined),
                    defaultFlag
                ))
                // Tapping the label, rather than the box, puts authorInfoText into messageEvent,
                // and that event's observer opens PrivacyActivity.
                checkBox.onTextClicked = {
                    viewModel.messageEvent.value = viewModel.authorInfoText
                }
                checkBox.onCheckedChanged = {
                    viewModel.termsAccepted = it
                    viewModel.termsErrorVisible.value = false
                }

                name.bindText{
                    // Trimmed, so a name made only of spaces is stored as an empty string.
                    viewModel.firstName = it.trim().toString()
                    viewModel.firstNameError.value = false
                }
                lastName.bindText{
                    viewModel.lastName = it.trim().toString()
                    viewModel.lastNameError.value = false
                }
                email.bindText{
                    viewModel.email = it.trim().toString()
                    // ConfirmStep maps to no error in the emailValidationState observer, so
                    // editing the email clears its error.
                    viewModel.emailValidationState.value = SignUpNavigation.ConfirmStep
                }
                company.setOnClickAction{
                    val items = viewModel.authors
                    // Opens the picker at the current author. For example, authors [A, B, C] with
                    // B selected gives position 1, and no selection gives 0.
                    val position = viewModel.selectedAuthor?.let { items.indexOf(it) } ?: 0
                    viewModel.authorListEvent.value = items to position
                }
            }
            confirmationLayout.apply {
                (b as TextView).setOnClickAction { onBackPressedDispatcher.onBackPressed() }
                (f as AppCompatButton).setOnClickAction(viewModel::onButtonClicked)
                (c as TextInputEditText).bindText {
                    viewModel.accessCode = it
                    // Success maps to a null error in the confirmCodeResult observer, so typing a
                    // code clears the code error.
                    viewModel.confirmCodeResult.value = SignUpState.Success
                }
            }
        }
        viewModel.apply {
            confirmState.observe(this@SignUpActivity) {
                when(it){
                    // Dismissing brings back the registration form. Submitting hides it and shows
                    // the confirmation form, prefilled with the submitted email.
                    EmailAction.EmailDismissed -> {
                        (binding.confirmationLayout.a as LinearLayout).makeGone()
                        binding.registerLayout.root.makeVisible()
                    }
                    is EmailAction.EmailSubmitted -> {
                        binding.registerLayout.root.makeGone()
                        (binding.confirmationLayout.g as TextInputEditText).setText(it.email)
                        (binding.confirmationLayout.a as LinearLayout).makeVisible()
                    }
                }
            }
            confirmCodeResult.observe(this@SignUpActivity) { state ->
                val error = when(state){
                    // Only Success clears the error; each other state shows its own message.
                    SignUpState.Loading -> getString(R.string.login_code_length_invalid)
                    SignUpState.Success -> null
                    SignUpState.Failure -> getString(R.string.unknown_error)
                    SignUpState.Idle -> getString(R.string.login_code_invalid)
                }
                (binding.confirmationLayout.d as TextInputLayout).setErrorText(error)
            }
            messageEvent.observe(this@SignUpActivity) {
                val intent = Intent(this@SignUpActivity, PrivacyActivity::class.java)
                // The message is passed to the privacy screen as the "privacy" extra.
                intent.putExtra("privacy", it)
                privacyLauncher.launch(intent)
            }
            isLoading.observe(this@SignUpActivity) {
                binding.registerLayout.checkBox.setChecked(it)
            }
            termsErrorVisible.observe(this@SignUpActivity) {
                // A null error removes the checkbox's error text.
                binding.registerLayout.checkBox.setError(
                    if (it) {
                        getString(R.string.privacy_policy_must_be_accepted)
                    } else {
                        null
                    }
                )
            }
            firstNameError.observe(this@SignUpActivity) {
                binding.registerLayout.nameInputLayout.setErrorText(
                    if (it) {
                        getString(R.string.register_empty_name)
                    } else {
                        null
                    }
                )
            }
            lastNameError.observe(this@SignUpActivity) {
                binding.registerLayout.lastNameInputLayout.setErrorText(
                    if (it) {
                        getString(R.string.register_empty_last_name)
                    } else {
                        null
                    }
                )
            }
            emailValidationState.observe(this@SignUpActivity) {
                val error = when(it){
                    SignUpNavigation.Start -> getString(R.string.signup_error_email_in_use)
                    SignUpNavigation.ConfirmStep -> null
                    SignUpNavigation.PasswordStep -> getString(R.string.login_email_invalid)
                    SignUpNavigation.DoneStep -> getString(R.string.unknown_error)
                }
                binding.registerLayout.emailInputLayout.setErrorText(error)
            }
            // Finishes without setting a result, unlike the resultData observer below.
            confirmCodeSuccess.observe(this@SignUpActivity){
                finish()
            }
            navigateEvent.observe(this@SignUpActivity, AuthClickHandler(this@SignUpActivity, 2))
            resultData.observe(this@SignUpActivity) {
                // A null value, which back posts from the registration form, still finishes with
                // RESULT_OK and no data.
                setResult(RESULT_OK, it as Intent?)
                finish()
            }
            eventChannel.observe(this@SignUpActivity) { event ->
                ToastHandler.handle(this@SignUpActivity, event)
            }
            authorSelection.observe(this@SignUpActivity) {
                binding.registerLayout.apply {
                    company.visibility = if (it.selectorVisible) View.VISIBLE else View.GONE
                    // Shows the name at selectedIndex, so that index must lie inside authors.
                    company.setText(it.authors[it.selectedIndex].name)
                }
            }
            // A null pair is ignored, so clearing authorListEvent opens no dialog.
            authorListEvent.observe(this@SignUpActivity){ event -> val pair = event ?: return@observe
                val fragment = AuthorSelectorFragment()
                // The authors go into the bundle as an ArrayList, together with the index the
                // picker should start on.
                fragment.arguments = bundleOf(
                    "authors" to pair.first.toArrayList(),
                    "selected_index" to pair.second
                )
                // The callback reads viewModel.authors again rather than pair.first, so the index
                // is resolved against the model's current list.
                fragment.onAuthorSelected = { index ->
                    val lastAuthor = viewModel.selectedAuthor
                    val list = viewModel.authors
                    viewModel.selectAuthor(list[index])
                    if (viewModel.selectedAuthor?.id != lastAuthor?.id){
                        viewModel.isLoading.value = false
                    }
                    viewModel.authorSelection.value = SignUpAuthorsSelector(
                        selectorVisible = true,
                        authors = list,
                        selectedIndex = index
                    )
                }
                // Shown with no tag; nothing here looks the fragment up again.
                fragment.show(supportFragmentManager, null)
            }
        }
        // Tied to this activity's lifecycle, this callback replaces the default back behaviour.
        // From the confirmation form, back returns to registration. Otherwise it posts a null
        // result, which the resultData observer turns into finishing the activity.
        onBackPressedDispatcher.addCallback(this){
            viewModel.apply {
                if (confirmState.value is EmailAction.EmailSubmitted){
                    confirmState.value = EmailAction.EmailDismissed
                } else {
                    resultData.value = null
                }
            }
        }
    }

    companion object {
        private const val defaultFlag = 0
    }
}
