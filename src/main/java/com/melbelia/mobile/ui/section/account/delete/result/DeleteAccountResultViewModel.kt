/*
 * Holds the deletion result and decides what the confirm button does. After a success, it runs
 * refresh(true) through executeRequest and invalidates the session on its result.
 */
package com.melbelia.mobile.ui.section.account.delete.result

import androidx.lifecycle.MutableLiveData
import app.api.repository.SessionRepository
import app.session.SessionManager
import com.melbelia.common.ui.section.base.BaseViewModel

class DeleteAccountResultViewModel(
    private val success: Boolean,
    private val logOutUseCase: SessionRepository,
    private val session: SessionManager
) : BaseViewModel() {
    val successState = MutableLiveData(success)

    fun onConfirmClicked() {
        if (success) {
            executeRequest(
                block = {
                    logOutUseCase.refresh(true)
                },
                onResult = {
                    session.invalidateSession(true)
                }
            )
        } else {
            // After a failure, it only signals the activity to finish.
            resultData.value = null
        }
    }
}
