package com.melbelia.mobile.ui.section.account

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.ui.section.base.BaseViewModel
import app.api.repository.SessionRepository
import user.usecase.GetSessionUserUseCase
import app.session.SessionManager
import data.source.SessionRemoteSource

class AccountViewModel(
    getSessionUserUseCase: GetSessionUserUseCase,
    private val session: SessionManager,
    private val logOutUseCase: SessionRepository,
    private val getEditorSignUpConfigUseCase: SessionRemoteSource,
) : BaseViewModel() {

    val userName = MutableLiveData<String?>()
    /**
     * Stays true until the config response arrives, and is left at true if that request fails.
     */
    val deleteAccountVisible = MutableLiveData(true)

    init {
        // A failed config fetch only posts null to eventChannel; on success, account deletion is
        // shown only when sign-up is enabled.
        launchRequest({ getEditorSignUpConfigUseCase.fetchSession() },
            { eventChannel.value = null },
            null,
            { deleteAccountVisible.value = it.signUpEnabled })
        // Null when the user has no emails; otherwise the first address.
        userName.value = getSessionUserUseCase().emails.firstOrNull()?.address
    }

    fun onLogoutClicked() {
        launchRequest({ logOutUseCase.refresh(true) },
            { session.onLogoutResult(true) })
    }
}
