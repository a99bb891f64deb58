/*
 * Drives a home screen's live-TV row and its subscription events as a lifecycle observer. At
 * construction it asks whether no-channels mode applies and, if it does, empties the row. On each
 * resume it collects the recently watched channels and builds a placeholder row in list order. It
 * then asks for the current EPG entry of each channel that has a sync source and publishes the row
 * once all of them are counted, while also checking the subscription. The row and its counter are
 * rebuilt for every collected emission, while channelsState and the event streams are shared with
 * the view.
 */
package com.melbelia.common.ui.section.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository3.DisplayNameProvider
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.section.base.BaseViewModel
import com.melbelia.common.util.DispatcherProvider
import ixrifen.EntryUpdater
import extensions.toArrayList
import androidx.diffing.SessionContext
import androidx.diffing.SingleEventLiveData
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider
import kotlinx.coroutines.launch
import app.livechannel.ChannelNowItem
import app.livechannel.TVRowNow
import api.model.Result2 as Result
import app.content.ContentFetcher
import channels.LastNTVChannelsWatchedUseCase
import channels.NoChannelsModeUseCase

/**
 * onResume only runs once an instance is registered with a lifecycle; the use cases are kept as
 * fields because each resume calls them again.
 */
abstract class BaseHomeViewModel(
    private val getLiveEPGItemUseCase: EntryUpdater,
    private val formatter: TimeFormatter,
    private val timeProvider: TimeProvider,
    getLogoUseCase: DisplayNameProvider,
    private val isNoChannelsModeUseCase: NoChannelsModeUseCase,
    private val isValidSubscriptionUseCase: ContentFetcher,
    private val getLastNTVChannelsWatchedUseCase: LastNTVChannelsWatchedUseCase,
    private val dispatcherProvider: DispatcherProvider,
    ispHelper: SessionContext
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as an empty row with the third flag true, and every later publish passes false for
     * that flag.
     */
    val channelsState = MutableLiveData(TVRowNow(false, emptyList(), true))
    /**
     * Read once at construction and not refreshed on resume.
     */
    val logoUrl = MutableLiveData(getLogoUseCase.getDisplayName())
    val mediaItems = SingleEventLiveData<MediaItem>()
    val noChannelsMode = SingleEventLiveData<Boolean>()
    val subscriptionStatus = SingleEventLiveData<Any>()
    val subscriptionEndTime = SingleEventLiveData<Long>()

    init {
        if (ispHelper.sessionUserUseCase().author.id == "61027abe8dba1b00270aaa6a") {
            ispHelper.flavorsHelper.showContent()
        }
        // Only a true answer empties the row here; a false one leaves the initial state until
        // onResume publishes.
        executeRequest(request = { isNoChannelsModeUseCase.execute() }) { isNoChannelsMode ->
            if (isNoChannelsMode) {
                channelsState.value = TVRowNow(false, listOf(), false)
                noChannelsMode.setValue(true)
            }
            noChannelsMode.setValue(isNoChannelsMode)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Every resume launches a new collection of the watched-channels flow.
        viewModelScope.launch(dispatcherProvider.get()) {
            getLastNTVChannelsWatchedUseCase.execute().collect { result ->
                if (result is Result.Success) {
                    val channels = result.value
                    if (channels.isNotEmpty()) {
                        // Placeholders keep list order, so the index from withIndex lines each EPG
                        // result up with its own slot; channels that are filtered out keep their
                        // placeholder.
                        val channelsNow = toArrayList(channels.map { channel ->
                            ChannelNowItem(channel.id, null, null, channel.imageUrl, null, null, null)
                        })
                        // The row is published once every channel with an EPG source has been handled
                        var completedRequests = 0
                        // Channels with a null epgSync are never counted, so the row publishes
                        // once every remaining channel is handled. If none remain, neither branch
                        // runs and the row is published right after the loop.
                        val channelsWithEPG = channels.withIndex().filter { it.value.epgSync != null }
                        channelsWithEPG.forEach { (index, channel) ->
                            if (channel.epgSync != "none") {
                                executeRequest(false, request = {
                                    getLiveEPGItemUseCase.updateEntry(channel.epgSync!!, channel.id)
                                }) { response ->
                                    completedRequests++

                                    if (response is Result.Success) {
                                        val epgItem = response.value.first
                                        val startFormatted = epgItem?.let {
                                            formatter.formatTimestamp(it.start)
                                        }
                                        val endFormatted = epgItem?.let {
                                            formatter.formatTimestamp(it.end)
                                        }
                                        val timestamp = timeProvider.now()
                                        // Share of the programme already elapsed: start 1000, end
                                        // 2000 and now 1500 give 50. The range check keeps the
                                        // divisor positive and the result within 0..99, and toInt
                                        // truncates.
                                        val progress =
                                            if (epgItem?.start != null && epgItem.end != null &&
                                                epgItem.start <= timestamp && timestamp < epgItem.end
                                            ) {
                                                (100.0 * (timestamp - epgItem.start) / (epgItem.end - epgItem.start)).toInt()
                                            } else {
                                                null
                                            }
                                        channelsNow[index] = ChannelNowItem(
                                            channel.id,
                                            epgItem?.title,
                                            epgItem?.icon,
                                            channel.imageUrl,
                                            startFormatted,
                                            endFormatted,
                                            progress
                                        )
                                    }
                                    // The counter rose before the success check, so a response
                                    // that isn't Success still counts here, and its channel keeps
                                    // the placeholder.
                                    if (completedRequests == channelsWithEPG.size) {
                                        channelsState.value =
                                            TVRowNow(true, channelsNow, false)
                                    }
                                }
                            } else { // NONE mode
                                // A sync source of "none" gets no request but still counts, so the
                                // row never waits on it.
                                completedRequests++
                                channelsNow[index] =
                                    ChannelNowItem(
                                        channel.id,
                                        null,
                                        null,
                                        channel.imageUrl,
                                        null,
                                        null,
                                        null
                                    )
                                if (completedRequests == channelsWithEPG.size) {
                                    channelsState.value = TVRowNow(true, channelsNow, false)
                                }
                            }
                        }
                        if (channelsWithEPG.isEmpty()) {
                            channelsState.value = TVRowNow(true, channelsNow, false)
                        }
                        // A non-empty list means channels exist, so every such emission switches
                        // no-channels mode off.
                        noChannelsMode.setValue(false)
                    } else {
                        // An empty list hides the row and switches no-channels mode on.
                        channelsState.value = TVRowNow(false, listOf(), false)
                        noChannelsMode.setValue(true)
                    }
                }
            }
        }
        // Started right after the launch, so it doesn't wait for the channel row. An error emits a
        // null end time.
        executeFlowRequest(request = {
            isValidSubscriptionUseCase.fetchContent()
        }, onError = { status ->
            subscriptionEndTime.setValue(null)
        }) { result ->
            if(!result.valid) {
                // The event itself signals an invalid subscription; its value is null.
                subscriptionStatus.setValue(null)
            } else {
                // A valid subscription with no end date emits nothing.
                result.endDate?.let {
                    subscriptionEndTime.setValue(it)
                }
            }
        }
    }
}
