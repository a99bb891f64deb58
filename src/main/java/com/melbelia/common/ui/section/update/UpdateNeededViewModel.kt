/*
 * Checks whether sign-up is enabled each time the owning lifecycle resumes, and fires
 * updateNeededState when it is not.
 */
package com.melbelia.common.ui.section.update

import androidx.lifecycle.LifecycleOwner
import androidx.diffing.SingleEventLiveData
import com.melbelia.common.ui.section.base.BaseViewModel
import repository3.SignUpStatusRepository

class UpdateNeededViewModel(
    private val updateAppNeededUseCase: SignUpStatusRepository
) : BaseViewModel() {

    val updateNeededState = SingleEventLiveData<Unit?>()

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so the event can fire more than once; only a result equal to false
        // emits, and any other value emits nothing.
        executeRequest2(
            block = {
                updateAppNeededUseCase.checkSignUpEnabled()
            },
            onSuccess = {
                if (it == false) {
                    updateNeededState.setValue(null)
                }
            }
        )
    }
}
