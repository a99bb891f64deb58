/*
 * Carries untyped generic events and live-channel play requests, both observed by
 * TVPlayerActivity.
 */
package com.melbelia.mobile.ui.section.player.tv

import com.melbelia.common.ui.section.base.BaseViewModel
import androidx.diffing.SingleEventLiveData
import app.livechannel.PlayLiveChannel

class TVPlayerSharedViewModel : BaseViewModel() {
    val playLiveChannelEvents = SingleEventLiveData<PlayLiveChannel>()
    val genericEvents = SingleEventLiveData<Any>()
}
