/*
 * Logs out on request, then invalidates the local session and fires logoutState as a one-shot
 * event.
 */
package com.melbelia.common.ui.section.sessionlimited

import androidx.diffing.SingleEventLiveData
import com.melbelia.common.ui.section.base.BaseViewModel
import app.api.repository.SessionRepository
import app.session.SessionManager

class SessionLimitedViewModel(
    private val logOutUseCase: SessionRepository,
    private val session: SessionManager
) : BaseViewModel() {

    val logoutState = SingleEventLiveData<Unit?>()

    /**
     * Leaves the loading state untouched; the session is invalidated only inside onResult, after
     * the refresh(true) call.
     */
    fun onLogoutClicked() {
        executeRequest(
            block = { logOutUseCase.refresh(true) },
            onResult = {
                session.invalidateSession(true)
                logoutState.setValue(null)
            },
            updateLoading = false
        )
    }
}
