package com.melbelia.common.ui.section.update

import androidx.lifecycle.LifecycleOwner
import com.melbelia.common.ui.section.base.BaseViewModel
import repository3.SignUpStatusRepository

class UpdateNeededViewModel(
    private val updateAppNeededUseCase: SignUpStatusRepository
) : BaseViewModel() {

    val updateNeededState = androidx.lifecycle.t_2<Unit?>()

    /**
     * The check runs on every resume. A false result emits updateNeededState, and a true result
     * emits nothing.
     */
    override fun onResume(owner: LifecycleOwner) {
        launchRequest(
            block = {
                updateAppNeededUseCase.checkSignUpEnabled()
            },
            onResult = {
                if (!it) {
                    updateNeededState.j(null)
                }
            }
        )
    }
}
