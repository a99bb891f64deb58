/*
 * Drives a program guide screen that shows a channel grid with a short preview per channel, plus a
 * day-sectioned schedule for one chosen channel. Whenever the update status source reports it is
 * not updating, the channel list is reloaded and each channel's preview is requested concurrently.
 * The grid is published once every request has answered, and the schedule then opens for the
 * remembered or first channel. showSingleChannelEPG marks the chosen channel in the cached grid,
 * fetches its full schedule, groups it by local day and posts a scroll target. Click handlers
 * query the channel list again to turn a program into a channel id or a play event.
 */
package com.melbelia.mobile.ui.section.home.epg

import android.util.SparseArray
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ixrifen.EntryUpdater
import ixrifen.EpgRemoteSource
import ixrifen.LiveStatusSource
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.section.base.BaseViewModel
import com.melbelia.common.ui.section.base.executeRequest
import com.melbelia.common.util.DeviceInfo
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.model.EPGDisplayChannel
import com.melbelia.mobile.ui.model.EPGDisplayProgram
import com.melbelia.mobile.ui.model.EPGEmptyProgram
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mg.EpgItemUiMapper
import api.model.Result2
import com.melbelia.mobile.ui.model.EPGDateDivider as EpgDaySection
import com.melbelia.mobile.ui.model.EpgChannelGroup as EpgDisplayItem
import channels.GetTVChannelsUseCase
import androidx.diffing.ResourceResolver
import androidx.diffing.SingleEventLiveData
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider

/**
 * Every result leaves through LiveData fields; one-shot navigation signals use SingleEventLiveData
 * so they are not replayed to a new observer.
 */
class EPGViewModel(
    private val tvChannelsUseCase: GetTVChannelsUseCase,
    private val liveEpgItemUseCase: EntryUpdater,
    private val isUpdatingEpgUseCase: LiveStatusSource,
    private val completeMediaEpgUseCase: EpgRemoteSource,
    private val uiMapper: EpgItemUiMapper,
    private val resourceResolver: ResourceResolver,
    private val timeProvider: TimeProvider,
    private val formatter: TimeFormatter,
    private val deviceInfo: DeviceInfo,
) : BaseViewModel() {

    /**
     * Acts as the "sheet is showing" flag: showSingleChannelEPG sets it to true when asked to open
     * the sheet, and dismissEpg reads it.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Pairs the grid rows with the selected position, which is null until onChannelSelected sets
     * selectedPosition.
     */
    val channelSections = MutableLiveData<Pair<List<EpgDisplayItem>, Int?>>()

    val channelName = MutableLiveData<String>()
    val channelId = MutableLiveData<String?>(null)
    val channelImage = MutableLiveData<String>()
    val sectionList = MutableLiveData<List<EpgDisplayItem>>()
    val scrollToIndex = SingleEventLiveData<Int>()
    val selectedChannelIndex = MutableLiveData<Int>()
    var selectedPosition: Int? = null
    /**
     * Holds the last grid directly because postValue applies to channelSections.value only later
     * on the main thread, so a read right after posting could still see the old list.
     */
    private var latestSections: Pair<List<EpgDisplayItem>, Int?>? = null

    val epgLoading = MutableLiveData<Boolean>()
    val updatingEpgState = MediatorLiveData<Boolean>()

    val channelIdEvent = SingleEventLiveData<String>()
    val playItemEvent = SingleEventLiveData<Pair<String, PlayEPGItem?>>()
    val emptyEvent = SingleEventLiveData<Any?>()

    companion object {
        // Compares calendar day and year in the device's default time zone, so two instants match
        // when they fall on the same local date.
        private fun isSameDay(dateA: Long, dateB: Long): Boolean {
            val a = Calendar.getInstance()
            val b = Calendar.getInstance()
            a.time = Date(dateA)
            b.time = Date(dateB)
            return a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR) &&
                a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
        }
    }

    init {
        // Each false value from the status source rebuilds the whole grid, so a finished update
        // refreshes every channel preview.
        executeRequest(false, {
            isUpdatingEpgUseCase.observeStatus()
        }, { data ->
            updatingEpgState.addSource(data) { isUpdating ->
                updatingEpgState.postValue(isUpdating)
                if (!isUpdating) {
                    executeRequest(false, {
                        tvChannelsUseCase.execute(false)
                    }, { channelsListResponse ->
                        if (channelsListResponse is Result2.Success) {
                            val list = channelsListResponse.value
                            val channelSparseArray = SparseArray<EpgDisplayItem>()

                            // Counts finished preview requests, failed ones included, because the
                            // callbacks arrive in any order and the grid is published only when
                            // the count reaches the list size; an empty channel list therefore
                            // never publishes.
                            val channelsProcessed = Ref.IntRef()

                            list.forEachIndexed { index, channel ->
                                executeRequest(false, {
                                    liveEpgItemUseCase.updateEntry(channel.epgSync.orEmpty(), channel.id)
                                }, {
                                    channelsProcessed.element++
                                    if (it is Result2.Success) {
                                        val epgListMutable = ArrayList<EPGDisplayProgram>()
                                        val epgListLocal = it.value
                                        // Only the pair's non-null entries become rows, so a
                                        // channel shows zero, one or two preview programs.
                                        epgListLocal.first?.let { item ->
                                            epgListMutable.add(uiMapper.toDisplayProgram(item))
                                        }
                                        epgListLocal.second?.let { item ->
                                            epgListMutable.add(uiMapper.toDisplayProgram(item))
                                        }
                                        var loading = true
                                        // When neither entry is present, the row gets a
                                        // placeholder program with the "no information" text and
                                        // its loading flag is set to false.
                                        if (epgListMutable.isEmpty()) {
                                            loading = false
                                            val title = resourceResolver.resolveString(R.string.epg_item_no_information)
                                            epgListMutable.add(EPGEmptyProgram(EPGItem(channel.id), title))
                                        }
                                        val channelItem = EPGDisplayChannel(
                                            channel.title,
                                            channel.imageUrl,
                                            channel,
                                            epgListMutable,
                                            loading
                                        )

                                        // The first channel is preselected only on a tablet in
                                        // landscape, where grid and schedule are visible together.
                                        channelItem.selected = deviceInfo.isTablet() && deviceInfo.isLandscape() && (channel.id == list.first().id)

                                        // SparseArray iterates keys in ascending order, so rows
                                        // come out in channel-list order whatever order the
                                        // callbacks finish in: indexes 0, 1, 2 get keys 0, 3, 6.
                                        // Channels whose request failed leave a gap and are left
                                        // out.
                                        channelSparseArray.put(index * 3, channelItem)
                                    }
                                    if (channelsProcessed.element == list.size) {
                                        val result = ArrayList<EpgDisplayItem>()
                                        for (i in 0 until channelSparseArray.size()) {
                                            val key = channelSparseArray.keyAt(i)
                                            result.add(channelSparseArray.valueAt(i))
                                        }
                                        val sections = Pair(result, selectedPosition)
                                        latestSections = sections
                                        channelSections.postValue(sections)
                                        epgLoading.postValue(false)

                                        // Opens the schedule without the sheet, using the position
                                        // set by onChannelSelected or else the first channel.
                                        showSingleChannelEPG(list[selectedPosition ?: 0], false)
                                    }
                                })
                            }
                        }
                    })
                }
            }
        })
    }

    fun dismissEpg() {
        val showing = loadingState.value == true
        // On a phone or in portrait an open sheet is closed; on a tablet in landscape, or when no
        // sheet is open, the empty event is posted instead.
        if (showing && !(deviceInfo.isTablet() && deviceInfo.isLandscape())) {
            loadingState.postValue(false)
        } else {
            emptyEvent.postValue(null)
        }
    }

    fun onChannelSelected(channelId: String) {
        executeRequest(false, {
            tvChannelsUseCase.execute(false)
        }, { channelsResponse ->
            if (channelsResponse is Result2.Success) {
                // An unknown id gives -1 and nothing happens.
                val index = channelsResponse.value.indexOfFirst { it.id == channelId }
                if (index > -1) {
                    // The two 200 ms pauses order the steps: the position and schedule are set
                    // first, and only afterwards is the selected index published.
                    viewModelScope.launch {
                        delay(200L)
                        // Stored before showing, so the next grid rebuild in init reopens this
                        // channel.
                        selectedPosition = index
                        showSingleChannelEPG(channelsResponse.value[index], true)
                        delay(200L)
                        selectedChannelIndex.postValue(index)
                    }
                }
            }
        })
    }

    fun onPlayEPGItemClicked(item: EPGItem) {
        executeRequest(false, {
            tvChannelsUseCase.execute(false)
        }, { channelsResponse ->
            if (channelsResponse is Result2.Success) {
                // A program matches a channel when its epgSync equals that channel's epgSync or
                // its id, and only the first match is posted.
                channelsResponse.value.firstOrNull { it.epgSync == item.epgSync || it.id == item.epgSync }?.let {
                    channelIdEvent.postValue(it.id)
                }
            }
        })
    }

    fun onPlayItemClicked(item: EPGItem) {
        executeRequest(false, {
            tvChannelsUseCase.execute(false)
        }, { channelsResponse ->
            if (channelsResponse is Result2.Success) {
                val channels = channelsResponse.value
                val index = channels.indexOfFirst { it.epgSync == item.epgSync }
                val playItem =
                    if (item.end < timeProvider.currentTimeMillis() && index in channels.indices) {
                        PlayEPGItem(item, channels[index].id)
                    } else {
                        null
                    }
                // A missing epgSync is sent as an empty string, so the event is posted even
                // without a match.
                playItemEvent.postValue(Pair(item.epgSync ?: "", playItem))
            }
        })
    }

    fun showSingleChannelEPG(channel: MediaChannel, showSheet: Boolean) {
        this.channelId.postValue(channel.id)
        this.channelName.postValue(channel.title)
        this.channelImage.postValue(channel.imageUrl)

        if (showSheet) {
            loadingState.postValue(true)
        }

        epgLoading.postValue(true)

        // Clears every row's selection and then selects only the row whose channel equals the
        // argument, reposting the same list so observers redraw.
        val list = latestSections ?: channelSections.value
        if (list != null) {
            list.first.forEach {
                it.selected = false
                if (it is EPGDisplayChannel && it.channel == channel) {
                    it.selected = true
                }
            }
            channelSections.postValue(list)
        }

        executeRequest(false, {
            completeMediaEpgUseCase.fetchEpgItems(channel.id)
        }, { response ->
            epgLoading.postValue(false)
            if (response is Result2.Success) {
                val isCatchUpEpg = channel.isCachup
                val epgList = mutableListOf<EpgDisplayItem>()
                // LinkedHashMap keeps days in the order their first program appears in the
                // response, which becomes the section order.
                val sortByDateList = LinkedHashMap<Long, ArrayList<EpgDisplayItem>>()

                response.value.forEach { item ->
                    if (isCatchUpEpg || timeProvider.currentTimeMillis() < item.end) {
                        val calendar = Calendar.getInstance()
                        calendar.time = Date(item.start)
                        // Truncates the start to local midnight, so every program starting on the
                        // same day shares one key.
                        calendar.set(Calendar.HOUR, 0)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        val key = calendar.timeInMillis
                        if (!sortByDateList.containsKey(key)) {
                            sortByDateList[key] = ArrayList()
                        }
                        sortByDateList[key]!!.add(uiMapper.toDisplayProgram(item))
                    }
                }

                sortByDateList.forEach { (key, value) ->
                    var title: String?
                    val now = timeProvider.currentTimeMillis()
                    if (isSameDay(key, now)) {
                        title = resourceResolver.resolveString(R.string.epg_today)
                    } else if (isSameDay(key, now - 86400000)) {
                        title = resourceResolver.resolveString(R.string.epg_yesterday)
                    } else if (isSameDay(key, now + 86400000)) {
                        title = resourceResolver.resolveString(R.string.epg_tomorrow)
                    } else {
                        // Other days are titled with the weekday name and the day of the month.
                        title = formatter.formatWithPattern(key, "EEEE d")
                    }
                    epgList.add(EpgDaySection(title, value))
                }

                sectionList.postValue(epgList)

                val epgListFlat = mutableListOf<EpgDisplayItem>()
                epgList.forEach {
                    epgListFlat.addAll(it.programs)
                }
                // Finds the first program that has a number; -1 if none has one.
                val selectedEpgItem = epgListFlat.indexOfFirst { (it as EPGDisplayProgram).number != null }

                var number: Int? = null
                // Prefers the row just before that program so it stays in view with one row of
                // context. A match at 4 gives 3, a match at 0 gives 0, and no match gives null, so
                // no scroll is posted.
                val index = selectedEpgItem - 1
                if (index >= 0 && index < epgListFlat.size) {
                    number = index
                } else if (selectedEpgItem >= 0 && selectedEpgItem < epgListFlat.size) {
                    number = selectedEpgItem
                }

                number?.let {
                    var itemsBefore = 0
                    var sectionsBefore = 0
                    // sectionsBefore counts the day sections wholly before position it, and
                    // itemsBefore is the item total of those sections.
                    for (epg in epgList) {
                        val sectionSize = epg.programs.size
                        if (it - itemsBefore in 0 until sectionSize) {
                            break
                        }
                        sectionsBefore++
                        itemsBefore += epg.programs.size
                    }
                    // The offset adds two rows for each day section before the one holding the
                    // target, plus one more. For example, with sections of sizes 3 and 4 and
                    // number = 5, the loop stops at the second section with sectionsBefore = 1,
                    // giving 5 + 2 + 1 = 8.
                    val actual = it + (sectionsBefore * 2) + 1

                    // A one-shot event, so the list scrolls once per loaded schedule and not again
                    // after a configuration change.
                    scrollToIndex.postValue(actual)
                }
            }
        })
    }
}
