package com.melbelia.common.ui.section.authorization.login

import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.api.repository.ContentRepository
import app.api.repository.ItemRepository
import com.melbelia.common.domain.model.auth.SignUpAuthor
import com.melbelia.common.ui.section.base.BaseViewModel
import state.NavRoute
import state.ScreenState
import signup.state.EmailVerified
import signup.state.Finish
import signup.state.Navigate
import signup.state.NavigationEvent
import signup.state.SignUpAction
import signup.state.SignUpState
import resources.StringRes
import data.source.SessionRemoteSource
import user.usecase.GetUserLoggedInUseCase
import androidx.diffing.AppVersion
import androidx.diffing.ResourceResolver
import androidx.diffing.SingleEventLiveData
import java.util.regex.Pattern

abstract class EmailLoginViewModel(
    private val confirmAccessCodeUseCase: ContentRepository,
    private val requestEmailLoginCodeUseCase: ItemRepository,
    private val resourceResolver: ResourceResolver,
    private val getEditorSignUpConfigUseCase: SessionRemoteSource,
    private val getUserLoggedInUseCase: GetUserLoggedInUseCase,
    buildInfo: AppVersion
) : BaseViewModel() {
    /**
     * Starts false, so registration stays hidden until the sign-up config says otherwise.
     * resetLoginForm re-applies this value.
     */
    private var registrationEnabled: Boolean = false

    /**
     * Set only by a successful config response in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signUpAuthors: List<SignUpAuthor>

    val navigationEvent = MutableLiveData<NavigationEvent>()
    val loginRequestState = MutableLiveData<SignUpAction>()
    val loading = MutableLiveData<Boolean>()
    val codeState = MutableLiveData<SignUpState>()

    /**
     * This same text is restored by resetLoginForm after a code request replaces it.
     */
    val continueButtonText = MutableLiveData<String>(resourceResolver.getString(StringRes.login_continue))
    val buttonEnabled = MutableLiveData<Boolean>()
    val registrationVisible = MutableLiveData<Boolean>(false)

    val signUpAuthorsEvent = SingleEventLiveData<List<SignUpAuthor>>()
    val versionText = MutableLiveData<String>(buildInfo.version)

    /**
     * Final, so subclasses cannot override it. The sign-up config is fetched only when no user is
     * logged in.
     */
    final override fun onCreate(owner: LifecycleOwner) {
        if (!getUserLoggedInUseCase.isUserLoggedIn()) {
            executeRequest(
                request = {
                    getEditorSignUpConfigUseCase.fetchSession()
                },
                onError = {
                    eventChannel.j(null)
                },
                onResponse = {
                    this.signUpAuthors = it.authors
                    this.registrationEnabled = it.signUpEnabled
                    registrationVisible.j(registrationEnabled)
                }
            )
        }
    }

    /**
     * Undoes each change made when a login code request succeeds: loading, button text, button
     * state and registration visibility.
     */
    fun resetLoginForm() {
        loading.j(false)
        continueButtonText.j(resourceResolver.getString(StringRes.login_continue))
        buttonEnabled.j(true)
        registrationVisible.j(registrationEnabled)
    }

    /**
     * The email is trimmed before both validation and the request. A non-null code confirms it; a
     * null code requests a new one.
     */
    fun submitLogin(email: String, code: String?) {
        val formEmail = email.trim()
        if (code != null) {
            executeRequest(
                request = {
                    confirmAccessCodeUseCase.fetchContent(code, formEmail)
                },
                onError = { state ->
                    when (state) {
                        ScreenState.Content -> {
                            codeState.j(SignUpState.Idle)
                        }

                        ScreenState.Empty -> {
                            codeState.j(SignUpState.Loading)
                        }

                        ScreenState.Offline -> {
                            codeState.j(SignUpState.Failure)
                        }

                        ScreenState.Loading -> {
                            navigationEvent.j(Navigate())
                        }

                        ScreenState.Failed -> {
                            navigationEvent.j(Finish())
                        }
                    }
                },
                onResponse = { confirmCodeResponse ->
                    navigationEvent.j(
                        EmailVerified()
                    )
                }
            )
        } else {
            // Without a code, a valid email requests a new login code
            val emailAction = if (!formEmail.isBlank() &&
                Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), formEmail)
            ) {
                // Retry is the result as soon as the request is started, whatever its outcome. A
                // failure can later post a second action from onError.
                executeRequest(
                    request = {
                        requestEmailLoginCodeUseCase.fetchItem(formEmail)
                    },
                    onError = { item ->
                        loginRequestState.j(
                            when (item) {
                                is NavRoute.Tab -> {
                                    SignUpAction.Dismiss
                                }

                                is NavRoute.Detail -> {
                                    SignUpAction.Back
                                }

                                else -> {
                                    SignUpAction.FieldChanged(item.route)
                                }
                            }
                        )
                    },
                    onResponse = {
                        loading.j(true)
                        continueButtonText.j(resourceResolver.getString(StringRes.login))
                        buttonEnabled.j(false)
                        registrationVisible.j(false)
                    }
                )
                SignUpAction.Retry
            } else {
                // A blank or malformed email starts no request and posts Submit.
                SignUpAction.Submit
            }
            // Posted for both branches, valid or invalid email.
            loginRequestState.j(emailAction)
        }
    }
}
