/*
 * Builds the row list for a dynamic screen. It loads the row configuration for config.dynamicId,
 * fills each slot with media items, events or TV channels from the injected sources, and publishes
 * the result in rows. Every loader writes through setRow, which keeps a row at the same index it
 * has in the configuration list and wraps children of nested rows in an ExpandableRow. Pagination
 * counters live in rowStates, keyed by rowId, and are reused by the first load and by later page
 * requests. focusPosition is derived from rows and points either at the current channel or at the
 * first enabled row, each of which sets focus at most once.
 */
package com.melbelia.common.ui.section.dynamicrow

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import api.model.Result2
import app.data.media.MediaRepository
import app.data.media.TrackListProvider
import app.eventlist.EventListState
import app.livechannel.DynamicRowsScreenConfig
import app.livechannel.MediaListPagination
import app.media.ChannelComparator
import app.model2.MediaItemList
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.section.base.BaseViewModel
import event.model2.EventDateRequest
import fetch.Loader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.diffing.SingleEventLiveData
import repository3.AccessCodeRepository
import repository3.SignUpConfigRepository
import rows.ChannelGroupRow
import rows.ChannelListRow
import rows.DynamicRow
import rows.EmptyRow
import rows.EmptyTitleRow
import rows.EventListRow
import rows.ExpandableRow
import rows.HiddenEmptyRow
import rows.MediaItemRow
import rows.MediaTypeRow
import rows.NestedRow
import rows.Row
import rows.TaggedRow

/**
 * config.dynamicId also prefixes every page key, built as "<dynamicId>-<index>".
 */
class DynamicRowsViewModel(
    private val config: DynamicRowsScreenConfig,
    private val getMediaItemListUseCase: MediaRepository,
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
    private val buildMediaRowUseCase: TrackListProvider,
    private val getDynamicRowConfigUseCase: AccessCodeRepository,
    private val updateDynamicRowConfigUseCase: SignUpConfigRepository,
    private val getEventsUseCase: Loader,
) : BaseViewModel() {
    val errorMessages = SingleEventLiveData<String>()
    val mediaItemEvents = SingleEventLiveData<MediaItem>()
    val uiEvents = SingleEventLiveData<Event>()
    val rows = MutableLiveData<List<Row>>()
    /**
     * Pair of (row index, item index within that row), set only by the two sources added in init.
     */
    val focusPosition = MediatorLiveData<Pair<Int, Int>>()
    /**
     * One pagination state per rowId, created on first use by getRowState, so rows sharing a rowId
     * also share counters.
     */
    private val rowStates = HashMap<String, MediaListPagination>()
    /**
     * Cleared once focus is applied, by a channel match or the first item, so the delayed
     * first-item focus no longer fires.
     */
    private var focusPending = true
    /**
     * Cleared once the current channel is found in a ChannelListRow, so later rows updates do not
     * move focus back to it.
     */
    private var channelFocusPending = true
    /**
     * Latest channel list from the channel flow, kept alongside configs, the row configuration the
     * channel collector rebuilds from.
     */
    var channels = emptyList<MediaChannel>()
    var configs: List<DynamicRow> = emptyList()

    init {
        // home only enables the single retry in onRowConfig when the configuration comes back
        // empty.
        val home = config.dynamicId == "home"

        if (config.requestFirstItemFocus) {
            // Each rows update launches its own delayed check, and every check reads rows.value as
            // it is after the wait rather than the list that was emitted.
            focusPosition.addSource(rows) {
                viewModelScope.launch {
                    delay(750)

                    val rowList = rows.value.orEmpty()
                    // If no row is enabled this gives -1, getOrNull returns null and no focus is
                    // set.
                    val firstIdx = rowList.indexOfFirst { it.enabled }
                    rowList.getOrNull(firstIdx)?.let {
                        if (focusPending && it.visible) {
                            focusPending = false
                            focusPosition.value = Pair(firstIdx, 0)
                        }
                    }
                }
            }
        }

        // Mapping rows gives a separate source object, because MediatorLiveData rejects adding the
        // same source twice with a different observer, and rows may already be a source above.
        config.currentChannelId?.let { id ->
            focusPosition.addSource(Transformations.map(rows) { it }) { rowList ->
                if (channelFocusPending) {
                    var itemIdx = -1
                    // indexOfFirst stops at the first match, so itemIdx keeps the value from that
                    // row; for example, if row 1 is a ChannelListRow with the channel at position
                    // 3, focus becomes (1, 3).
                    val rowIdx = rowList.indexOfFirst {
                        if (it is ChannelListRow) {
                            itemIdx = it.channels.indexOfFirst { item -> item.id == id }
                            itemIdx != -1
                        } else {
                            false
                        }
                    }

                    if (rowIdx != -1 && itemIdx != -1) {
                        // Clearing focusPending makes any first-item check still waiting out its
                        // delay do nothing.
                        focusPending = false
                        channelFocusPending = false

                        viewModelScope.launch {
                            delay(300)
                            focusPosition.value = Pair(rowIdx, itemIdx)
                        }
                    }
                }
            }
        }

        // Loads the row configuration; onRowConfig does the rest of the screen setup.
        executeRequest(
            request = {
                getDynamicRowConfigUseCase.confirmAccessCode(
                    config.dynamicId,
                    config.showOnlyChannels,
                )
            },
            onSuccess = {
                onRowConfig(it, home)
            },
        )

        // With refresh false, onUpdateDynamicsRow sends no request.
        executeRequest(
            request = {
                updateDynamicRowConfigUseCase.fetchSignUpConfig()
            },
            onSuccess = {
                onUpdateDynamicsRow(refresh = false)
            },
        )
    }

    /**
     * Re-requests the configuration and passes home as false, so a second empty result is shown as
     * is instead of starting another retry.
     */
    private fun onUpdateDynamicsRow(refresh: Boolean) {
        if (refresh) {
            executeRequest(
                request = {
                    getDynamicRowConfigUseCase.confirmAccessCode(
                        config.dynamicId,
                        config.showOnlyChannels,
                    )
                },
                onSuccess = {
                    onRowConfig(it, false)
                },
            )
        }
    }

    private fun onRowConfig(response: Result2<*>, home: Boolean) {
        if (response is Result2.Success<*>) {
            // Unchecked cast; the list is assumed to hold DynamicRow entries.
            val configs = response.value as List<DynamicRow>

            // Empty home configuration: fetch the sign-up config, then reload the rows once
            // through onUpdateDynamicsRow(refresh = true).
            if (configs.isEmpty() && home) {
                executeRequest(
                    request = {
                        updateDynamicRowConfigUseCase.fetchSignUpConfig()
                    },
                    onSuccess = {
                        onUpdateDynamicsRow(refresh = true)
                    },
                )
            } else {
                if (config.showLoading) {
                    // One placeholder per config keeps the indices aligned. Otherwise setRow
                    // pads missing slots with hidden rows until each row arrives.
                    rows.value = configs.map { EmptyTitleRow() }
                }

                // index is the row's position in configs, which is also its slot in rows.
                configs.forEachIndexed { index, config ->
                    if (config is MediaTypeRow) {
                        val state = getRowState(config.rowId)

                        executeRequest(
                            request = {
                                getMediaItemListUseCase.fetchMediaList(
                                    mediaType = config.mediaType,
                                    sort = "${this@DynamicRowsViewModel.config.dynamicId}-$index",
                                )
                            },
                            onSuccess = {
                                applyMediaPage(it, index, state, append = true, config.title, null)
                            },
                        )
                    }
                }

                // Stored before the channel collector starts, because each emission rebuilds from
                // this field.
                this.configs = configs

                viewModelScope.launch {
                    // refresh false reaches showRow as initialRequest false, so media and tagged
                    // rows start loading here; channel rows wait for channels.
                    showRows(configs, channels = null, refresh = false)
                }

                val hasChannelRow = configs.any {
                    it is ChannelGroupRow
                } || configs.filterIsInstance<NestedRow>().flatMap {
                    it.childRows
                }.any {
                    it is ChannelGroupRow
                }

                if (hasChannelRow) {
                    viewModelScope.launch {
                        // Each successful emission replaces channels and redraws the rows.
                        getTVChannelsUseCase.getChannels(refresh = true).collect {
                            val localConfigs = this@DynamicRowsViewModel.configs ?: return@collect

                            if (it is Result2.Success<*>) {
                                val newChannels = it.value as List<MediaChannel>
                                channels = newChannels

                                viewModelScope.launch {
                                    // refresh true reaches showRow as initialRequest true, so
                                    // media and tagged rows are skipped and only channel rows,
                                    // including those inside nested rows, are rebuilt.
                                    showRows(
                                        rowList = localConfigs,
                                        channels = newChannels,
                                        refresh = true,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun applyMediaPage(
        response: Result2<*>,
        index: Int,
        state: MediaListPagination,
        append: Boolean,
        rowTitle: String,
        parent: ExpandableRow?,
    ) {
        if (response is Result2.Success<*>) {
            val container = response.value as MediaItemList
            // Items already shown in this slot, taken from the row or from an ExpandableRow
            // header, are passed to loadTracks along with the pagination state.
            val prevItems = getRowItems(index)
            val tracks = buildMediaRowUseCase.loadTracks(container, prevItems, state, append)

            // A null result leaves the slot unchanged.
            if (tracks != null) {
                setRow(
                    index,
                    if (tracks.isNotEmpty()) MediaItemRow(rowTitle, tracks) else if (parent != null) {
                        // Inside an expandable group an empty child becomes an EmptyRow; a
                        // top-level empty row becomes a HiddenEmptyRow.
                        EmptyRow()
                    } else {
                        HiddenEmptyRow()
                    },
                    parent,
                )
            }
        }
    }

    private fun getRowItems(index: Int): List<MediaItem> {
        val row = rows.value?.getOrNull(index) as? MediaItemRow
        // Falls back to the header of an ExpandableRow so that nested media rows are paged like
        // top-level ones.
        return (row ?: ((rows.value?.getOrNull(index) as? ExpandableRow)?.header as? MediaItemRow))
            ?.items
            ?: emptyList()
    }

    private fun getRowState(rowId: String): MediaListPagination = rowStates.getOrPut(rowId) { MediaListPagination() }

    private fun setRow(index: Int, rowData: Row, expandableRow: ExpandableRow?) {
        val groupedRow = if (expandableRow != null) {
            // Mutates the passed row: the header loses its own title and the group keeps
            // expandableRow.title.
            rowData.title = ""

            // Builds a new ExpandableRow that copies the tabs, selection and expanded flag and
            // carries the new header.
            ExpandableRow(
                rows = expandableRow.rows,
                header = rowData,
                position = expandableRow.position,
                expanded = expandableRow.expanded,
                title = expandableRow.title,
            )
        } else {
            null
        }

        val item = groupedRow ?: rowData

        val mutable = rows.value?.toMutableList() ?: mutableListOf()

        // An index past the end is padded with hidden rows, so the row lands at that index.
        while (mutable.size < index) {
            mutable.add(HiddenEmptyRow())
        }
        // For example, with 2 rows and index 4, slots 2 and 3 become hidden rows, and because 4 is
        // then not in indices the item is appended at 4.
        if (index in mutable.indices) {
            mutable[index] = item
        } else {
            mutable.add(item)
        }

        // Assigning a new list notifies observers, including both focus sources; setValue must run
        // on the main thread.
        rows.value = mutable
    }

    fun requestMediaPageIfNeeded(
        index: Int,
        initialRequest: Boolean,
        row: MediaTypeRow,
        expandableRow: ExpandableRow?,
    ) {
        val state = getRowState(row.rowId)

        // Starts pagination over for this rowId, which also resets any other row sharing that
        // rowId.
        if (initialRequest) {
            state.total = null
            state.currentPage = 1
            state.received = 0
        }

        val tags = row.tags
        val genres = row.genres
        val pageKey = "${this.config.dynamicId}-$index"
        val mediaType = row.mediaType

        // Skips the call when all pages are in or a page is already loading, so repeated scroll
        // calls do not stack requests.
        if (!state.isComplete() && !state.loadingPage) {
            state.loadingPage = true
            val lastItem = getRowItems(index).lastOrNull()

            executeRequest(
                showBanner = state.received == 0,
                request = {
                    getMediaItemListUseCase.fetchMediaItemPage(
                        type = mediaType,
                        page = state.currentPage,
                        categoryFilter = genres,
                        countryFilter = tags,
                        languageFilter = pageKey,
                        lastObject = lastItem,
                    )
                },
                onSuccess = {
                    applyMediaPage(it, index, state, append = false, row.title, expandableRow)
                    state.loadingPage = false
                },
            )
        }
    }

    fun showDynamicRow(
        row: NestedRow,
        index: Int,
        channels: List<MediaChannel>?,
        initialRequest: Boolean,
        selected: Int? = null,
    ) {
        val items = row.childRows.map {
            it.title
        }

        // Placeholder header, replaced in setRow once the selected child's data arrives.
        val primaryData = EmptyTitleRow()

        val expandableRow = ExpandableRow(
            rows = items,
            title = row.title,
            header = primaryData,
            expanded = true,
            position = selected ?: 0,
        )

        // position must index into childRows; an empty childRows list throws here.
        showRow(row.childRows[expandableRow.position], channels, index, initialRequest, expandableRow)
    }

    private fun showRow(
        row: DynamicRow,
        channels: List<MediaChannel>?,
        index: Int,
        initialRequest: Boolean,
        expandableRow: ExpandableRow?,
    ) {
        if (row is ChannelGroupRow && channels != null) {
            // Keeps only channels whose id is listed in the row, in the order ChannelComparator
            // gives for this row.
            val filteredChannels = channels.filter {
                row.channelIds.contains(it.id)
            }

            val sortedChannels = filteredChannels.sortedWith(ChannelComparator(row))

            setRow(
                index,
                if (sortedChannels.isNotEmpty()) {
                    ChannelListRow(row.title, sortedChannels)
                } else if (expandableRow != null) {
                    EmptyRow()
                } else {
                    HiddenEmptyRow()
                },
                expandableRow,
            )
        } else if (row is MediaTypeRow && !initialRequest) {
            // Passes initialRequest true, so pagination for this rowId is reset before the first
            // page is fetched.
            requestMediaPageIfNeeded(index, true, row, expandableRow)
        } else if (row is TaggedRow && !initialRequest) {
            val state = getRowState(row.rowId)

            val tags = row.tags
            val genres = row.genres
            val request = EventDateRequest(
                startEventDate = row.minDurationMin,
                endEventDate = row.maxDurationMin,
            )

            // Unlike media rows, this checks only loadingPage and not isComplete.
            if (!state.loadingPage) {
                state.loadingPage = true

                executeRequest(
                    showBanner = state.received == 0,
                    request = {
                        getEventsUseCase.load(request, tags, genres)
                    },
                    onSuccess = {
                        val title = row.title

                        if (it is Result2.Success<*>) {
                            // Copies the events already shown in this slot, directly or from an
                            // ExpandableRow header, so new events are added after them.
                            val items = ArrayList(((rows.value?.getOrNull(index) as? EventListRow) ?: (rows.value?.getOrNull(index) as? ExpandableRow)?.header as? EventListRow)?.events ?: emptyList())
                            val response = it.value as EventListState
                            response.loading = false
                            items.addAll(response.events)
                            // A missing total counts as 0.
                            state.total = response.total ?: 0
                            state.currentPage++
                            state.received += items.size

                            val show = items.isNotEmpty()

                            setRow(
                                index,
                                if (show) {
                                    EventListRow(title, items)
                                } else if (expandableRow != null) {
                                    EmptyRow()
                                } else {
                                    HiddenEmptyRow()
                                },
                                expandableRow,
                            )
                        }

                        state.loadingPage = false
                    },
                )
            }
        } else if (row is NestedRow) {
            // No selection is passed, so a nested row always opens on its first child.
            showDynamicRow(row, index, channels, initialRequest)
        }
    }

    /**
     * Each config's list index becomes its slot, and refresh is forwarded as initialRequest.
     */
    private fun showRows(rowList: List<DynamicRow>, channels: List<MediaChannel>?, refresh: Boolean) {
        rowList.forEachIndexed { index, row ->
            showRow(row, channels, index, refresh, null)
        }
    }
}
