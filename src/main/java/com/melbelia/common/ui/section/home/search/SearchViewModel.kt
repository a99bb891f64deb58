/*
 * Drives a search screen: it holds the current query and search type, loads paged film and series
 * results or a filtered channel list, and publishes them through LiveData fields. Text changes go
 * through onSearchTextChanged, which debounces, resets paging and then calls
 * requestMediaNextPageIfNeeded or requestChannels; each of these cancels both request jobs before
 * starting its own. Media pages are fetched by requestMediaPage, which advances the per-type
 * pagination objects shared across calls, and onThresholdReached appends further pages.
 * Construction starts the first media page, recent searches and a channel availability check.
 */
package com.melbelia.common.ui.section.home.search

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.model.Result2
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.ui.section.base.BaseViewModel
import com.melbelia.common.util.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository3.DisplayNameProvider
import app.data.media.MediaRepository
import app.livechannel.MediaListPagination
import app.source.DetailSource
import app.source.ListSource

class SearchViewModel(
    private val getMediaItemListUseCase: MediaRepository,
    private val getRecentSearchesUseCase: ListSource,
    private val addRecentSearchUseCase: DetailSource,
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
    getLogoUseCase: DisplayNameProvider,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Film and series paging objects are swapped for fresh ones on every new query or type change,
     * while channelsPaging is one instance reused for the whole lifetime.
     */
    private var filmsPaging = MediaListPagination(0)
    private var seriesPaging = MediaListPagination(0)
    private val channelsPaging = MediaListPagination(0)

    private var searchQuery: String = ""
    private var searchType = SearchType.ALL
    private var initialLoad = true

    val filtersVisible = MutableLiveData(true)
    val emptyState = MutableLiveData<Boolean>()
    val results = MutableLiveData<ItemsPage>()
    val recentSearches = MutableLiveData<List<String>>()
    val clearRecentSignal = MutableLiveData<Any?>()
    val channels = MutableLiveData<List<MediaChannel>>()
    val message = MutableLiveData<String>()
    val hasResults = MutableLiveData<Boolean>()

    private var mediaJob: Job? = null
    private var channelsJob: Job? = null
    private var searchJob: Job? = null

    init {
        val displayNameStateFlow = MutableLiveData<String>()
        displayNameStateFlow.setValue(getLogoUseCase.getDisplayName())

        // The first page is requested with the initial empty query and the ALL type.
        requestMediaNextPageIfNeeded(true)

        executeRequest(
            showLoading = false,
            block = { getRecentSearchesUseCase.loadNames() },
            onSuccess = {
                recentSearches.setValue(it)
            }
        )

        viewModelScope.launch {
            delay(500)

            // The flag makes the clear signal fire once, half a second after creation.
            if (initialLoad) {
                initialLoad = false
                clearRecentSignal.postValue(null)
            }
        }

        // hasResults is true only for a successful, non-empty channel response, so it reflects
        // whether channels exist at all rather than matching the query.
        executeRequest(
            block = { getTVChannelsUseCase.execute(false) },
            onSuccess = { response ->
                hasResults.setValue(response is Result2.Success && response.value.isNotEmpty())
            }
        )
    }

    fun onSearchTextChanged(
        query: String,
        clear: Boolean
    ) {
        // Cancelling the pending job keeps only the latest text: typing "ab" then "abc" within 3.5
        // seconds lets only "abc" run.
        searchJob?.cancel(null)
        searchJob = viewModelScope.launch {
            // Typed text is debounced unless the search is forced
            if (!clear) {
                delay(3500)
            }

            // Repeating the current query does nothing: no reload and no recent-search entry.
            // Films and series paging are reset because page numbers and totals belong to the old
            // query.
            if (query != searchQuery) {
                searchQuery = query
                filmsPaging = MediaListPagination(0)
                seriesPaging = MediaListPagination(0)

                if (searchType != SearchType.CHANNELS) {
                    requestMediaNextPageIfNeeded(true)
                } else {
                    requestChannels()
                }

                // Blank queries are searched but not stored as recent searches.
                if (query.isNotBlank()) {
                    executeRequest(
                        showLoading = false,
                        block = { addRecentSearchUseCase.loadDetails(query) }
                    )
                }
            }
        }
    }

    /**
     * Resets paging even when the same type is chosen again, and empties the other kind of list so
     * only one of results or channels holds data.
     */
    fun onSearchTypeChanged(type: SearchType) {
        searchType = type

        filmsPaging = MediaListPagination(0)
        seriesPaging = MediaListPagination(0)

        if (type != SearchType.CHANNELS) {
            channels.setValue(emptyList())
            requestMediaNextPageIfNeeded(true)
        } else {
            results.setValue(ItemsPage(emptyList(), false))
            requestChannels()
        }

        // The filter bar is hidden after a short delay when switching to channels and shown again
        // for any other type.
        viewModelScope.launch {
            delay(300)
            filtersVisible.postValue(type != SearchType.CHANNELS)
        }
    }

    /**
     * Fetches the channel list and filters it locally by a case-insensitive title match on the
     * current query; no paging is applied.
     */
    private fun requestChannels() {
        mediaJob?.cancel(null)
        channelsJob?.cancel(null)
        channelsPaging.isLoading = true

        emptyState.setValue(false)
        loading.setValue(true)
        channels.setValue(emptyList())

        channelsJob = executeRequest(
            block = { getTVChannelsUseCase.execute(true) },
            onSuccess = { response ->
                channelsPaging.isLoading = false
                loading.setValue(false)

                if (response is Result2.Success) {
                    val items = response.value.filter {
                        it.title.contains(searchQuery, true)
                    }

                    channels.setValue(items)
                    emptyState.setValue(items.isEmpty())
                }
            }
        )
    }

    /**
     * Loading is shown for a first page or when nothing is listed yet, so appending to a visible
     * list does not raise it. A first page clears the shown results before fetching.
     */
    fun requestMediaNextPageIfNeeded(isFirstPage: Boolean) {
        channelsJob?.cancel(null)
        mediaJob?.cancel(null)

        loading.setValue(isFirstPage || results.value?.items.orEmpty().toMutableList().isEmpty())
        emptyState.setValue(false)

        if (isFirstPage) {
            results.setValue(ItemsPage(emptyList(), false))
        }

        mediaJob = viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // The last shown item is read before any fetch and passed to every page request of
            // this call.
            val lastItem = results.value?.items?.getOrNull(
                results.value?.items?.lastIndex ?: -1
            )

            val filmsTask: suspend () -> List<MediaItem> = {
                requestMediaPage(MediaType.FILM, filmsPaging, lastItem)
            }
            val seriesTask: suspend () -> List<MediaItem> = {
                requestMediaPage(MediaType.SERIES, seriesPaging, lastItem)
            }

            val showList: List<MediaItem>? = when (searchType) {
                SearchType.FILMS -> filmsTask()

                SearchType.SERIES -> seriesTask()

                SearchType.ALL -> {
                    // In ALL mode both types load concurrently. Example: films [F1,F2,F3] and
                    // series [S1] give series.drop(3)=[], films.drop(1)=[F2,F3] and zip [F1,S1],
                    // so the list is [F2,F3,F1,S1].
                    val (films, series) = awaitAll(
                        async { filmsTask() },
                        async { seriesTask() }
                    )

                    // Leftovers of the longer list come first, then films and series interleaved
                    series.drop(films.size) + (films.drop(series.size) + films.zip(series).flatMap { (film, serie) ->
                        listOf(film, serie)
                    })
                }

                SearchType.CHANNELS -> null
            }

            // In ALL mode there is more to load while either type still has pages.
            val hasMore = when (searchType) {
                SearchType.FILMS -> !filmsPaging.isComplete()
                SearchType.SERIES -> !seriesPaging.isComplete()
                SearchType.ALL -> !filmsPaging.isComplete() || !seriesPaging.isComplete()
                SearchType.CHANNELS -> null
            }

            // The CHANNELS case makes both values null, so nothing is posted from this job.
            if (showList != null && hasMore != null) {
                val newItems = if (isFirstPage) showList else {
                    results.value?.items.orEmpty().toMutableList().apply {
                        addAll(showList)
                    }
                }

                // Posted rather than set because the coroutine runs on the dispatcher from
                // dispatcherProvider.
                results.postValue(
                    ItemsPage(
                        items = newItems,
                        hasMore = hasMore
                    )
                )
                loading.postValue(false)

                // Emptiness is judged by the totals last reported by the repository, not by the
                // size of the merged list.
                val isEmpty = when (searchType) {
                    SearchType.FILMS -> filmsPaging.total == 0
                    SearchType.SERIES -> seriesPaging.total == 0
                    SearchType.ALL -> filmsPaging.total == 0 && seriesPaging.total == 0
                    SearchType.CHANNELS -> channelsPaging.total == 0
                }

                emptyState.postValue(isEmpty)
            }
        }
    }

    /**
     * Fetches one page for a type using the shared paging object and the current query, returning
     * an empty list when it is skipped or the call fails.
     */
    private suspend fun requestMediaPage(
        type: MediaType,
        paging: MediaListPagination,
        lastItem: MediaItem?
    ): List<MediaItem> {
        // Nothing to fetch while a page is loading or once every page is in
        if (paging.isComplete() || paging.isLoading) {
            return emptyList()
        }

        paging.isLoading = true

        val paginate = paging.currentPage
        val result = try {
            getMediaItemListUseCase.fetchMediaItemPage(
                type,
                paginate,
                listOf(searchQuery),
                null,
                null,
                lastItem
            )
        } finally {
            // Clearing the flag in finally means a thrown error or cancellation does not block
            // later page requests.
            paging.isLoading = false
        }

        return if (result is Result2.Success) {
            val mediaItemList = result.value
            // On success, a page of 20 items out of a total of 45 adds 20 to received and moves
            // currentPage from 0 to 1; on failure nothing advances, so the next request asks for
            // the same page again.
            paging.total = mediaItemList.total
            paging.received += mediaItemList.items.size
            paging.currentPage++

            mediaItemList.items
        } else {
            emptyList()
        }
    }

    /**
     * Appends the next page to the current results instead of replacing them.
     */
    fun onThresholdReached() {
        requestMediaNextPageIfNeeded(false)
    }

    /**
     * Publishes the clicked channel id through message.
     */
    fun onChannelClicked(channelId: String) {
        message.value = channelId
    }

    /**
     * items holds every item loaded so far for the current query and type; hasMore tells whether
     * further pages can be requested.
     */
    class ItemsPage(
        val items: List<MediaItem>,
        val hasMore: Boolean
    )

    enum class SearchType {
        ALL,
        SERIES,
        FILMS,
        CHANNELS
    }
}
