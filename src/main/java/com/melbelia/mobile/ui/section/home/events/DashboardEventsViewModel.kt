/*
 * Backs the events section of the home dashboard: it passes its dependencies to BaseHomeViewModel
 * and, at construction, starts requests through the inherited executeRequest. Those requests fill
 * headerItems and, when the carousel source reports it is available, uiState. The other LiveData
 * fields are set by callers or by onChannelClicked and are read by the observing screen. Every
 * result is published with postValue, which LiveData accepts from any thread.
 */
package com.melbelia.mobile.ui.section.home.events

import androidx.lifecycle.MutableLiveData
import channels.LastNTVChannelsWatchedUseCase
import channels.NoChannelsModeUseCase
import com.melbelia.common.ui.model.NavigationItemType
import com.melbelia.common.ui.model.events.EventsDisplayMode
import com.melbelia.common.ui.section.home.BaseHomeViewModel
import com.melbelia.common.util.DispatcherProvider
import ixrifen.EntryUpdater
import fetch.Availability
import fetch.ItemSource
import fetch.Loader
import retainer.FragmentRetainer
import app.model2.EventHomeHeader
import api.model.Result2 as Result
import repository3.DisplayNameProvider
import event.model2.EventDateRequest
import app.eventlist.EventListState
import app.content.ContentFetcher
import androidx.diffing.SessionContext
import androidx.diffing.SingleEventLiveData
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider

class DashboardEventsViewModel(
    getEventHomeHeaderUseCase: ItemSource,
    getShowEventsCarouselUseCase: Availability,
    getEventsUseCase: Loader,
    timeProvider: TimeProvider,
    fragmentRetainer: FragmentRetainer,
    ispHelper: SessionContext,
    getLiveEPGItemUseCase: EntryUpdater,
    formatter: TimeFormatter,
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

    val searchQuery = SingleEventLiveData<String>()
    /**
     * Starts as the injected retainer paired with "home", so observers of this field and of
     * dynamicRowsConfig get a value before anything changes it.
     */
    val selectedSection = MutableLiveData<Pair<FragmentRetainer, String>>(fragmentRetainer to "home")
    val headerItems = MutableLiveData<List<EventHomeHeader>>()
    /**
     * Keeps this initial state until the events request succeeds; a failed events request leaves
     * it unchanged.
     */
    val uiState = MutableLiveData(EventListState(false, false, 0, EventsDisplayMode.LINEAR, ArrayList()))
    /** The dashboard reads the selected section as its rows config. */
    val dynamicRowsConfig get() = selectedSection
    val channelClicked = SingleEventLiveData<String>()
    /** A section the dashboard asks Home to open; nothing in this view model asks for one. */
    val openSection = SingleEventLiveData<NavigationItemType>()

    /**
     * Republishes the id through channelClicked so that the observing screen can act on it.
     */
    fun onChannelClicked(channelId: String) {
        channelClicked.value = channelId
    }

    init {
        executeRequest(false, doWork = {
            getEventHomeHeaderUseCase.fetchItems()
        }, collectData = { result ->
            if (result is Result.Success){
                headerItems.postValue(result.value)
            } else {
                // A failed header request still publishes an empty list, so observers get a value
                // on either outcome.
                headerItems.postValue(emptyList())
            }
        })
        // Events load only when the carousel source is available, with a request built from the
        // current time and null as its second argument; otherwise a bare state is posted at once.
        if (getShowEventsCarouselUseCase.isAvailable()) executeRequest(false, doWork = {
            val request = EventDateRequest(timeProvider.now(), null)
            getEventsUseCase.load(request)
        }, collectData = { result ->
            if (result is Result.Success){
                val newState = result.value
                val displayMode = EventsDisplayMode.LINEAR
                // The received state is updated in place before being published
                newState.displayMode = displayMode
                // Focus is set only when events exist: three events give true, and an empty list
                // gives false.
                newState.newListFocused = newState.events.isNotEmpty()
                uiState.postValue(newState)
            }
        })
        else uiState.postValue(EventListState(false, false, null, null))
    }
}
