/*
 * Drives a sign-up screen that first validates a form and requests an access code, then confirms
 * that code for the same email. The screen writes the plain var fields (names, email, code, terms
 * flag) and reads the LiveData fields for results. Which step a click runs depends on
 * confirmState, which becomes EmailSubmitted only after a successful sign-up request. Choosing an
 * author, at construction or later, fetches that author's config to fill authorInfoText. Every
 * remote call goes through executeRequest, which sends the two sides of an Either to separate
 * error and success callbacks.
 */
package com.melbelia.common.ui.section.authorization.register

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.domain.model.auth.SignUpAuthor
import com.melbelia.common.ui.section.base.BaseViewModel
import java.security.InvalidParameterException
import app.api.repository.ContentRepository
import data.source.SignUpRemoteSource
import data.source.UserRemoteSource
import signup.state.EmailAction
import signup.state.SignUpAuthorsSelector
import signup.state.SignUpNavigation
import signup.state.SignUpState
import validation.EmailValidation
import validation.NameValidation
import androidx.diffing.SingleEventLiveData
import state.Destination
import state.ScreenState
import api.model.Either
import kotlinx.coroutines.CoroutineScope

/**
 * signUpAuthors must hold at least one entry, or construction throws.
 */
class SignUpViewModel(
    private val signUpAuthors: List<SignUpAuthor>,
    private val isValidEmailUseCase: EmailValidation,
    private val isValidNameUseCase: NameValidation,
    private val signUpUseCase: SignUpRemoteSource,
    private val confirmAccessCodeUseCase: ContentRepository,
    private val getAuthorSignUpConfigUseCase: UserRemoteSource,
) : BaseViewModel() {
    var termsAccepted: Boolean = false
    val confirmCodeSuccess = MutableLiveData<Any?>()

    val messageEvent = SingleEventLiveData<String>()
    val emailValidationState = MutableLiveData<SignUpNavigation>()
    /**
     * Starts as EmailDismissed, so the first click always takes the validation branch.
     */
    val confirmState = MutableLiveData<EmailAction>(EmailAction.EmailDismissed)
    val confirmCodeResult = MutableLiveData<SignUpState>()
    val isLoading = MutableLiveData<Boolean>()

    val termsErrorVisible = MutableLiveData<Boolean>()
    val firstNameError = MutableLiveData<Boolean>()
    val lastNameError = MutableLiveData<Boolean>()

    val navigateEvent = SingleEventLiveData<Any?>()
    /**
     * Sign-up reads this with !!, so it must be set before that request; init sets it to the first
     * author.
     */
    var selectedAuthor: SignUpAuthor? = null
    val authorSelection = MutableLiveData<SignUpAuthorsSelector>()
    val authorListEvent = SingleEventLiveData<Pair<List<SignUpAuthor>, Int>>()

    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var accessCode: String = ""
    var authorInfoText: String = ""

    val authors: List<SignUpAuthor> get() = signUpAuthors

    init {
        // An empty list throws InvalidParameterException here, before any request starts.
        if (signUpAuthors.isEmpty()) throw InvalidParameterException("signUpAuthors must no be empty")
        else {
            // Both branches select the first author at index 0; they differ only in withSelect,
            // which is false for exactly one author and true for two or more, e.g. three authors
            // give withSelect = true.
            when (signUpAuthors.size) {
                1 -> {
                    selectAuthor(signUpAuthors.first())
                    authorSelection.value = SignUpAuthorsSelector(
                        selected = 0,
                        items = signUpAuthors,
                        withSelect = false,
                    )
                }

                else -> {
                    selectAuthor(signUpAuthors.first())
                    authorSelection.value = SignUpAuthorsSelector(
                        selected = 0,
                        items = signUpAuthors,
                        withSelect = true,
                    )
                }
            }
        }
    }

    // Once a code has been sent, confirm it; otherwise validate the form and request a code.
    fun onButtonClicked() {
        // After a successful sign-up, later clicks skip validation and confirm accessCode against
        // email.
        if ((confirmState.value is EmailAction.EmailSubmitted)) {
            executeRequest(
                supplier = {
                    confirmAccessCodeUseCase.fetchContent(
                        accessCode = accessCode,
                        email = email,
                    )
                },
                action = { screenMode ->
                    confirmCodeResult.value = when (screenMode) {
                        // Error-side values only: Content maps to Idle and Empty to Loading.
                        ScreenState.Content -> SignUpState.Idle
                        ScreenState.Empty -> SignUpState.Loading
                        // The three failure kinds collapse into one SignUpState.Failure.
                        ScreenState.Offline, ScreenState.Loading, ScreenState.Failed -> SignUpState.Failure
                    }
                },
                completable = { confirmCodeSuccess.value = null }
            )

        } else {
            // All four checks run even after one fails, so one click flags every invalid field;
            // the flags are only set to true here, never cleared.
            var isValid = true
            if (!termsAccepted) {
                termsErrorVisible.value = true
                isValid = false
            }
            if (!isValidNameUseCase.isValid(firstName)) {
                firstNameError.value = true
                isValid = false
            }
            if (!isValidNameUseCase.isValid(lastName)) {
                lastNameError.value = true
                isValid = false
            }
            if (!isValidEmailUseCase.isValid(email)) {
                // An invalid email is reported as SignUpNavigation.PasswordStep on
                // emailValidationState.
                emailValidationState.value = SignUpNavigation.PasswordStep
                isValid = false
            }
            // The request runs only when all four checks passed.
            if (isValid) {
                executeRequest(
                    supplier = {
                        signUpUseCase.signUp(
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            authorCode = selectedAuthor!!.id
                        )
                    },
                    action = { destination ->
                        emailValidationState.value = when (destination) {
                            // Error-side Destination values are turned into navigation states;
                            // success instead moves confirmState to EmailSubmitted.
                            Destination.Home -> SignUpNavigation.Start
                            Destination.Settings -> SignUpNavigation.DoneStep
                        }
                    },
                    completable = {
                        confirmState.value = EmailAction.EmailSubmitted(email)
                        navigateEvent.value = null
                    }
                )
            }
        }

    }

    /**
     * Passes supplier to executeRequest2 as block, and wraps action as onError and completable as
     * onSuccess, casting their values back to E and T.
     */
    private fun <T, E> executeRequest(
        supplier: suspend CoroutineScope.() -> Either<T, E>,
        action: (E) -> Unit,
        completable: (T) -> Unit
    ) {
        // The casts to the generic E and T cannot be checked at runtime, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        executeRequest2(block = supplier, onError = { action(it as E) }, onSuccess = { completable(it as T) })
    }

    /**
     * Also called from init, so the first author's config is requested as soon as the model is
     * built.
     */
    fun selectAuthor(author: SignUpAuthor) {
        // Set before the request so the identity check on completion drops late replies: pick A,
        // then B, and if A's reply lands last, authorInfoText keeps B's text.
        selectedAuthor = author
        val authorCode = author.id
        // A failure only resets eventChannel; a null privacyPolicy yields an empty string.
        executeRequest(
            supplier = {
                getAuthorSignUpConfigUseCase.fetchUser(
                    authorCode = authorCode
                )
            },
            action = { eventChannel.value = null },
            completable = { userInfo ->
                if (selectedAuthor === author) authorInfoText = userInfo.privacyPolicy.orEmpty()
            }
        )
    }
}
