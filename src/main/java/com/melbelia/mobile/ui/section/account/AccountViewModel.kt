/*
 * Exposes account screen state: the session user's first email address, read once at construction,
 * and whether account deletion is offered, taken from a remote fetch. Logging out calls
 * refresh(true) on the repository, then invalidates the session.
 */
package com.melbelia.mobile.ui.section.account

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.ui.section.base.BaseViewModel
import app.api.repository.SessionRepository
import user.usecase.GetSessionUserUseCase
import app.session.SessionManager
import data.source.SessionRemoteSource
import signup.model.SignUpEditorConfig

class AccountViewModel(
    getSessionUserUseCase: GetSessionUserUseCase,
    private val session: SessionManager,
    private val logOutUseCase: SessionRepository,
    private val getEditorSignUpConfigUseCase: SessionRemoteSource,
) : BaseViewModel() {

    val userName = MutableLiveData<String?>()
    /**
     * Starts true, so deletion stays offered until a fetch succeeds; an error leaves it unchanged.
     */
    val deleteAccountVisible = MutableLiveData(true)

    init {
        executeRequest2(block = { getEditorSignUpConfigUseCase.fetchSession() },
            onError = { eventChannel.value = null },
            onSuccess = { deleteAccountVisible.value = (it as SignUpEditorConfig).signUpEnabled })
        // Null when the user has no emails.
        userName.value = getSessionUserUseCase().emails.firstOrNull()?.address
    }

    fun onLogoutClicked() {
        executeRequest(block = { logOutUseCase.refresh(true) },
            onResult = { session.invalidateSession(true) })
    }
}
