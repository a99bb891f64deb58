/*
 * Drives an email sign-in screen whose views observe the MutableLiveData fields. For logged-out
 * users, onCreate loads the sign-up config, which fills signUpAuthors and the registration flag.
 * submitLogin takes one of two paths. With a code, it confirms the code and emits navigation
 * events. Without a code, it validates the email and requests a login code, and success locks the
 * form until resetLoginForm restores it.
 */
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
import com.melbelia.common.R.string as StringRes
import signup.model.SignUpEditorConfig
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
     * Cached from the config response so resetLoginForm can restore registrationVisible; stays
     * false, keeping registration hidden, if the config never loads or a user is already logged
     * in.
     */
    private var registrationEnabled: Boolean = false

    /**
     * Set only by a successful config response in onCreate; null until then.
     */
    var signUpAuthors: List<SignUpAuthor>? = null
        private set

    val navigationEvent = MutableLiveData<NavigationEvent>()
    val loginRequestState = MutableLiveData<SignUpAction>()
    val codeState = MutableLiveData<SignUpState>()

    /**
     * Starts as the login_continue string; a successful code request switches it to the login
     * string and resetLoginForm switches it back.
     */
    val continueButtonText = MutableLiveData<String>(resourceResolver.getString(StringRes.login_continue))
    val buttonEnabled = MutableLiveData<Boolean>()
    val registrationVisible = MutableLiveData<Boolean>(false)

    val signUpAuthorsEvent = SingleEventLiveData<List<SignUpAuthor>>()
    val versionText = MutableLiveData<String>(buildInfo.version)

    /**
     * Config is fetched only when no user is logged in; on error eventChannel receives null, and a
     * success result is read as a SignUpEditorConfig.
     */
    final override fun onCreate(owner: LifecycleOwner) {
        if (!getUserLoggedInUseCase.isUserLoggedIn()) {
            executeRequest2(
                block = {
                    getEditorSignUpConfigUseCase.fetchSession()
                },
                onError = {
                    eventChannel.setValue(null)
                },
                onSuccess = {
                    this.signUpAuthors = (it as SignUpEditorConfig).authors
                    this.registrationEnabled = it.signUpEnabled
                    registrationVisible.setValue(registrationEnabled)
                }
            )
        }
    }

    /**
     * Undoes each change the code-request onSuccess makes, showing registration again only if the
     * cached config allowed it.
     */
    fun resetLoginForm() {
        loading.setValue(false)
        continueButtonText.setValue(resourceResolver.getString(StringRes.login_continue))
        buttonEnabled.setValue(true)
        registrationVisible.setValue(registrationEnabled)
    }

    fun submitLogin(email: String, code: String?) {
        val formEmail = email.trim()
        if (code != null) {
            executeRequest2(
                block = {
                    confirmAccessCodeUseCase.fetchContent(code, formEmail)
                },
                onError = { state ->
                    when (state) {
                        // Content, Empty and Offline errors set codeState, while Loading and
                        // Failed emit navigation events instead.
                        ScreenState.Content -> {
                            codeState.setValue(SignUpState.Idle)
                        }

                        ScreenState.Empty -> {
                            codeState.setValue(SignUpState.Loading)
                        }

                        ScreenState.Offline -> {
                            codeState.setValue(SignUpState.Failure)
                        }

                        ScreenState.Loading -> {
                            navigationEvent.setValue(Navigate())
                        }

                        ScreenState.Failed -> {
                            navigationEvent.setValue(Finish())
                        }
                    }
                },
                onSuccess = { confirmCodeResponse ->
                    navigationEvent.setValue(
                        EmailVerified()
                    )
                }
            )
        } else {
            // Without a code, a valid email requests a new login code
            val emailAction = if (!formEmail.isBlank() &&
                Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), formEmail)
            ) {
                // Reached only when the whole trimmed email matches Patterns.EMAIL_ADDRESS;
                // success disables the button and hides registration while the code is awaited.
                executeRequest2(
                    block = {
                        requestEmailLoginCodeUseCase.fetchItem(formEmail)
                    },
                    onError = { item ->
                        loginRequestState.setValue(
                            when (item) {
                                is NavRoute.Tab -> {
                                    SignUpAction.Dismiss
                                }

                                is NavRoute.Detail -> {
                                    SignUpAction.Back
                                }

                                else -> {
                                    // Any error that is neither Tab nor Detail is cast to
                                    // NavRoute, and its route becomes the FieldChanged payload.
                                    SignUpAction.FieldChanged((item as NavRoute).route)
                                }
                            }
                        )
                    },
                    onSuccess = {
                        loading.setValue(true)
                        continueButtonText.setValue(resourceResolver.getString(StringRes.login))
                        buttonEnabled.setValue(false)
                        registrationVisible.setValue(false)
                    }
                )
                // Retry is the branch value once the request has been started, whatever its
                // outcome; onError writes loginRequestState separately.
                SignUpAction.Retry
            } else {
                // A blank or malformed email starts no request and yields Submit.
                SignUpAction.Submit
            }
            loginRequestState.setValue(emailAction)
        }
    }
}
