/*
 * Holds the privacy text for display and records the user's choice in accepted: false from onBack,
 * true from onAccepted, unset before either.
 */
package com.melbelia.common.ui.section.authorization.register.privacy

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.ui.section.base.BaseViewModel

class PrivacyViewModel(
    privacy: String,
) : BaseViewModel() {
    val privacyText = MutableLiveData(privacy)
    val accepted = MutableLiveData<Boolean>()

    fun onBack() {
        accepted.value = false
    }

    fun onAccepted() {
        accepted.value = true
    }
}
