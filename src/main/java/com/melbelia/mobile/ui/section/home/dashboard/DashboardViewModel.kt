/*
 * Backs the home dashboard screen by passing its use cases and helpers on to BaseHomeViewModel and
 * adding two observable fields of its own. The fragment retainer is not passed to the base class.
 * Its only use is to seed navigationTarget, where it is paired with the "home" key at
 * construction.
 */
package com.melbelia.mobile.ui.section.home.dashboard

import androidx.lifecycle.MutableLiveData
import app.content.ContentFetcher
import com.melbelia.common.ui.section.home.BaseHomeViewModel
import com.melbelia.common.util.DispatcherProvider
import ixrifen.EntryUpdater
import repository3.DisplayNameProvider
import retainer.FragmentRetainer
import channels.LastNTVChannelsWatchedUseCase
import channels.NoChannelsModeUseCase
import androidx.diffing.SessionContext
import androidx.diffing.SingleEventLiveData
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider

/**
 * The base constructor takes these dependencies in its own order, with ispHelper moved to the end,
 * so any change here must match that signature.
 */
class DashboardViewModel(
    fragmentRetainer: FragmentRetainer,
    ispHelper: SessionContext,
    getLiveEPGItemUseCase: EntryUpdater,
    formatter: TimeFormatter,
    timeProvider: TimeProvider,
    getLogoUseCase: DisplayNameProvider,
    isNoChannelsModeUseCase: NoChannelsModeUseCase,
    isValidSubscriptionUseCase: ContentFetcher,
    getLastNTVChannelsWatchedUseCase: LastNTVChannelsWatchedUseCase,
    dispatcherProvider: DispatcherProvider
) : BaseHomeViewModel(
    getLiveEPGItemUseCase,
    formatter,
    timeProvider,
    getLogoUseCase,
    isNoChannelsModeUseCase,
    isValidSubscriptionUseCase,
    getLastNTVChannelsWatchedUseCase,
    dispatcherProvider,
    ispHelper
) {
    val refreshTrigger = SingleEventLiveData<String>()
    val navigationTarget = MutableLiveData(Pair(fragmentRetainer, "home"))
}
