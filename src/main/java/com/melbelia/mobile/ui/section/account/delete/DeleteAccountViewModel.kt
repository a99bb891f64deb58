/*
 * Runs account deletion on request through collectState() and reports the outcome once via
 * deleteResult: true on success, false on error, which the activity turns into the result screen.
 */
package com.melbelia.mobile.ui.section.account.delete

import com.melbelia.common.ui.section.base.BaseViewModel
import app.playback.state.PlaybackStateSource
import androidx.diffing.SingleEventLiveData

class DeleteAccountViewModel(private val deleteAccountUseCase: PlaybackStateSource) :
    BaseViewModel() {

    val deleteResult = SingleEventLiveData<Boolean>()

    fun onDeleteAccountClicked() {
        executeRequest2(block = { deleteAccountUseCase.collectState() },
            onError = { deleteResult.value = false },
            onSuccess = { deleteResult.value = true })
    }
}
