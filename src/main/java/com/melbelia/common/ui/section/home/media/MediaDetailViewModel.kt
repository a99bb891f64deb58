/*
 * Backs a detail screen for one of three sources: a given media item, a programme event, or an
 * item looked up by its title. The init block picks the source and fills LiveData fields for the
 * title, cover, description, subtitle, availability date and channel icon. For media items,
 * showMediaItem starts further requests. A series gets its episodes loaded season by season into
 * listState. Any other item gets related items page by page through the shared paging object.
 * mediaItem must be assigned before showMediaItem or either list loader runs, because those read
 * the lateinit field directly.
 */
package com.melbelia.common.ui.section.home.media

import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.Serie
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.section.base.BaseViewModel
import ixrifen.CountSource
import viewutil.ImageUrlUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository3.DisplayNameProvider
import app.livechannel.ItemDescription
import app.livechannel.MediaListPagination
import app.livechannel.MediaListState
import app.livechannel.MediaTitle
import app.model2.Label
import app.model2.MediaItemList
import app.model2.SerieItem
import app.data.media.MediaRepository
import app.data.media.MediaUrlRepository
import app.data.media.RelatedMediaRepository
import app.data.media.SerieRepository
import com.melbelia.common.R.string as StringRes
import api.model.Result2 as Result
import channels.GetTVChannelsUseCase
import user.usecase.GetUserLoggedInUseCase
import androidx.diffing.ResourceResolver
import androidx.diffing.SingleEventLiveData
import androidx.diffing.TimeFormatter
import java.util.Date
import java.util.Locale

class MediaDetailViewModel(
    private val isTablet: Boolean,
    private val expandDescription: Boolean,
    private val resourceResolver: ResourceResolver,
    mediaItem: MediaItem?,
    event: Event?,
    isTitleOnly: MediaTitle?,
    getLogoUseCase: DisplayNameProvider,
    private val getMediaItemUseCase: MediaUrlRepository,
    private val getMediaItemListUseCase: MediaRepository,
    private val getSerieUseCase: SerieRepository,
    private val getSerieEpisodesUseCase: RelatedMediaRepository,
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
    private val getEPGRetentionDaysUseCase: CountSource,
    private val formatter: TimeFormatter,
    getUserLoggedInUseCase: GetUserLoggedInUseCase
) : BaseViewModel() {
    val titleText = MutableLiveData<String?>()
    val imageUrl = MutableLiveData<String?>()
    val description = MutableLiveData<ItemDescription?>()
    val relatedItemOpened = SingleEventLiveData<MediaItem>()
    val eventOpened = SingleEventLiveData<Event>()
    val mediaItemOpened = SingleEventLiveData<MediaItem>()
    /**
     * The list starts empty with its flags set, so the screen shows loading until the first season
     * or page arrives; loaders append to this same items list.
     */
    val listState = MutableLiveData(MediaListState(true, ArrayList(), true))
    val listTitle = MutableLiveData<String?>()
    val seasonNumbers = MutableLiveData<List<Int>?>()
    val canPlayOrReplay = MutableLiveData<Boolean>()
    val scrollToSeason = SingleEventLiveData<Int>()
    val seasonSelection = SingleEventLiveData<Int>()
    val channelImage = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()
    val availableDate = MutableLiveData<String?>()
    lateinit var mediaItem: MediaItem
    lateinit var event: Event

    /**
     * Lazy, so the value is fixed at first read. If it is read before mediaItem is assigned (an
     * event screen, or a title lookup still pending), it stays false even after a series arrives.
     */
    private val isSerie: Boolean by lazy { this::mediaItem.isInitialized && this.mediaItem.type == MediaType.SERIES }

    /**
     * Tracks page index, total, received count and an in-flight flag for related movies; only
     * requestNextRelatedMoviesPageIfNeeded advances it.
     */
    private val paging = MediaListPagination(0)

    init {
        val logo = MutableLiveData<String?>()
        logo.value = getLogoUseCase.getDisplayName()
        // The checks run in order, so a non-null mediaItem wins over event, and event wins over
        // the title lookup.
        when {
            mediaItem != null -> {
                this.mediaItem = mediaItem
                showMediaItem()
            }

            event != null -> {
                this.event = event
                titleText.value = event.title
                imageUrl.value = event.image
                event.description?.let { text ->
                    if (expandDescription) {
                        // Passes true when the text exceeds descriptionLimit. On a phone the limit
                        // is 130, so a 200-character description is first shown as its first 130
                        // characters plus "... ".
                        updateDescription(text, text.length > descriptionLimit)
                    } else {
                        description.value = ItemDescription(text.replace("(n)", ""), false, false)
                    }
                }
                // The end minus start difference is handed to the formatter unchanged, so it keeps
                // the event dates' own unit. No other subtitle parts are given.
                val duration = event.endEventDate - event.startEventDate
                subtitle.value = formatter.buildSubtitle(null, null, null, duration, null, null, emptyList(), ", \u2009")
                availableDate.value = null
                // Playing is allowed only when the event has a channel and its start time is
                // already in the past.
                canPlayOrReplay.value = event.channelId != null && event.startEventDate < System.currentTimeMillis()
                // Events have no related list, so both loading flags are cleared at once to stop
                // any spinner.
                listState.value = MediaListState(false, ArrayList(), false)
                event.channelId?.let { showChannelInfo(it) } ?: run { channelImage.value = null }
            }

            isTitleOnly != null -> {
                // Fetches the full item by its title. Only a Success result is used, after which
                // it is rendered like a passed-in item; any other result leaves the fields unset.
                executeRequest(false, {
                    getMediaItemUseCase.fetchMediaItemDetail(SerieItem(isTitleOnly.title))
                }) { result ->
                    if (result is Result.Success<*>) {
                        this.mediaItem = result.value as MediaItem
                        showMediaItem()
                    }
                }
            }
        }
        if (!getUserLoggedInUseCase.isUserLoggedIn()) {
            errorData.value = null
        }
    }

    /**
     * Appends one season's episodes to listState. With refreshList the list is first reset to an
     * empty loading state, so episodes from the previous season are not kept; without it they
     * accumulate.
     */
    fun getSerieSeasonEpisodes(seasonIndex: Int, refreshList: Boolean = false, listTitle: String? = null) {
        if (refreshList) {
            listState.value = MediaListState(true, ArrayList(), true)
        }
        executeRequest(false, {
            getSerieEpisodesUseCase.fetchRelated(mediaItem, seasonIndex)
        }) { result ->
            if (result is Result.Success<*>) {
                val resultList = result.value as List<MediaItem>
                // The existing state is mutated in place and then reassigned, so observers are
                // notified even though it is the same object.
                val state = listState.value ?: MediaListState(true, ArrayList(), false)
                state.items.addAll(resultList)
                state.isLoading = true
                state.isLoadingMore = false
                listState.value = state
                listTitle?.let {
                    this.listTitle.value = it
                }
                // scrollToSeason is only ever set here, to 0. So only the first successful load
                // schedules the scroll, 100 ms later, presumably after the list has laid out.
                if (scrollToSeason.value == null)
                    viewModelScope.launch {
                        delay(100)
                        scrollToSeason.value = 0
                    }
            }
        }
    }

    val title get() = titleText
    val cover get() = imageUrl
    val playMedia get() = mediaItemOpened
    val eventClicked get() = eventOpened
    val relatedClicked get() = relatedItemOpened
    val playEnabled get() = canPlayOrReplay
    val channelIcon get() = channelImage
    val endDate get() = availableDate
    val relatedItems get() = listState
    val relatedTitle get() = listTitle
    val seasons get() = seasonNumbers
    val selectedSeason get() = seasonSelection

    val hasMediaItem get() = this::mediaItem.isInitialized
    val hasEvent get() = this::event.isInitialized

    /**
     * Series episodes are added one whole season per call with no paging, so series count as
     * loaded. For other items this depends on the paging state.
     */
    fun areItemsLoaded(): Boolean = isSerie || paging.isComplete()

    fun loadMoreItems() = requestNextRelatedMoviesPageIfNeeded()

    fun selectSeason(season: Int, refreshList: Boolean) = getSerieSeasonEpisodes(season, refreshList)

    fun setDescriptionExpanded(text: String, expanded: Boolean) = updateDescription(text, expanded)

    fun onPlayClicked() {
        if (this::mediaItem.isInitialized) {
            mediaItemOpened.value = mediaItem
        } else if (this::event.isInitialized) {
            eventOpened.value = event
        }
    }

    /**
     * Tablets get 500 characters for series and 300 for other items; phones get 130 either way.
     */
    private val descriptionLimit: Int
        get() = if (isSerie && isTablet) 500 else if (!isSerie && isTablet) 300 else 130

    /**
     * For a series, watched items open directly. Unwatched ones open only after a channel with a
     * matching epgSync is found, and that channel's guid is first stored in resumePosition. With
     * no match, nothing is emitted.
     */
    fun onRelatedItemClicked(item: MediaItem) {
        if (isSerie) {
            if (item.isWatched) {
                relatedItemOpened.value = item
            } else {
                executeRequest(false, { getTVChannelsUseCase.execute(false) }) { result ->
                    if (result is Result.Success<*>) {
                        (result.value as List<MediaChannel>).firstOrNull { channel ->
                            channel.epgSync == item.channelEpgSync
                        }?.let { channel ->
                            item.resumePosition = channel.guid
                            relatedItemOpened.value = item
                        }
                    }
                }
            }
        } else {
            mediaItemOpened.value = item
        }
    }

    fun requestNextRelatedMoviesPageIfNeeded() {
        // The in-flight flag stops repeated scroll callbacks from requesting the same page twice.
        // It is cleared in the result callback whether or not the result is a Success.
        if (!paging.isComplete() && !paging.loadingPage) {
            paging.loadingPage = true
            // Captured before the request so that its last item can be sent as the lastObject
            // cursor for the next page.
            val existingItems = listState.value?.items

            executeRequest(
                true, {
                    getMediaItemListUseCase.fetchMediaItemPage(
                        type = mediaItem.type,
                        page = paging.currentPage,
                        countryFilter = null,
                        categoryFilter = if (mediaItem.categories.isNotEmpty()) {
                            // Only the item's last category is used as the filter.
                            listOf(mediaItem.categories.last().id)
                        } else {
                            emptyList()
                        },
                        languageFilter = null,
                        lastObject = existingItems?.lastOrNull()
                    )
                }
            ) { result ->
                if (result is Result.Success<*>) {
                    val page = result.value as MediaItemList
                    // An item is dropped only if both its title and its description match the
                    // current item's, so a difference in either field keeps it.
                    val filtered = page.items.filter { item ->
                        item.title != mediaItem.title || item.description != mediaItem.description
                    }

                    // One is taken off the reported total. If the server reports 1, total becomes
                    // 0 and isLoading turns false.
                    val total = page.total - 1
                    val state = listState.value ?: MediaListState(true, ArrayList(), false)
                    state.items.addAll(filtered)
                    state.isLoading = total > 0
                    state.isLoadingMore = false
                    listState.value = state

                    paging.total = total
                    // Advanced only on success, so a failed page is requested again with the same
                    // index on the next call.
                    paging.currentPage++
                    paging.received += filtered.size
                    this.listTitle.value = resourceResolver.getString(StringRes.movies_related)
                }
                paging.loadingPage = false
            }
        }
    }

    /**
     * When expanded is true, the text is cut to descriptionLimit and "... " is added. Otherwise
     * "(n)" markers are removed and up to three times the limit is kept. With a limit of 130, a
     * 300-character cleaned text fits within 390 and gets " ", while a 500-character one is cut to
     * 390 plus "... ".
     */
    fun updateDescription(text: String, expanded: Boolean) {
        description.value = if (expanded) {
            ItemDescription(text.take(descriptionLimit) + "... ", true, false)
        } else {
            val cleaned = text.replace("(n)", "")
            val truncated = cleaned.take(descriptionLimit * 3)
            ItemDescription(truncated + if (truncated.length == cleaned.length) " " else "... ", text.length > descriptionLimit, true)
        }
    }

    fun showMediaItem() {
        val item = mediaItem
        titleText.value = item.title
        // A blank cover becomes null instead of a URL with crop parameters.
        imageUrl.value = item.cover?.takeIf { it.isNotBlank() }?.let { ImageUrlUtils.withCropParams(it, 1.0) }
        item.description?.let { text ->
            if (expandDescription) {
                updateDescription(text, text.length > descriptionLimit)
            } else {
                description.value = ItemDescription(text.replace("(n)", ""), false, false)
            }
        }
        subtitle.value = formatter.buildSubtitle(
            null,
            null,
            item.country,
            if (item.type == MediaType.FILM && item.end > 0) (item.end - item.start) * 1000 else null,
            null,
            item.icon,
            item.categories.take(6).map { it.displayName },
            ", \u2009"
        )
        if (!isSerie && !item.isWatched) {
            executeRequest(false, {
                getEPGRetentionDaysUseCase.getCount()
            }) { availableDays ->
                val availableMillis = item.start * 1000 + ((availableDays as Int) * 24L * 60 * 60 * 1000)
                val availableDate = Date(availableMillis)
                this.availableDate.value = "${
                    DateFormat.format(
                        DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMEEEEd"),
                        availableDate
                    )
                } - ${formatter.formatClock(availableDate, false, false)}"
            }
        } else {
            availableDate.value = null
        }
        // Series are never directly playable; playback goes through an episode in the list.
        canPlayOrReplay.value = !isSerie
        if (isSerie) {
            executeRequest(false, {
                getSerieUseCase.fetchSerie(
                    if (item.type == MediaType.SERIES && item.isWatched) {
                        Label(item.id ?: "")
                    } else {
                        SerieItem(item.title)
                    }
                )
            }) { response ->
                if (response is Result.Success<*>) {
                    // The response replaces mediaItem and is also cast to Serie below, so it must
                    // be both. isSerie keeps its cached value.
                    mediaItem = response.value as MediaItem
                    if (mediaItem.isWatched) {
                        val seasons = (response.value as Serie).seasons
                        if (!seasons.isNullOrEmpty()) {
                            // A single season shows no selector, only a season title. Several
                            // seasons get a selector numbered 1..n with season 1 selected.
                            if (seasons.size == 1) {
                                getSerieSeasonEpisodes(
                                    1,
                                    listTitle = resourceResolver.getString(StringRes.series_season, 1)
                                )
                            } else {
                                seasonNumbers.value = seasons.indices.map { it + 1 }
                                seasonSelection.value = 1
                                getSerieSeasonEpisodes(1)
                            }
                        } else {
                            seasonNumbers.value = null
                        }
                    } else {
                        // Otherwise the sorted episodeIds serve as the season numbers, so [3, 1,
                        // 2] becomes [1, 2, 3] and 1 is loaded. A null or empty list leaves the
                        // list state untouched.
                        val episodeIds = (response.value as Serie).episodeIds?.sorted()
                        if (episodeIds != null) {
                            if (episodeIds.size > 1) {
                                seasonNumbers.value = episodeIds
                                seasonSelection.value = episodeIds.first()
                                getSerieSeasonEpisodes(episodeIds.first())
                            } else if (episodeIds.size == 1) {
                                getSerieSeasonEpisodes(
                                    episodeIds.first(),
                                    listTitle = resourceResolver.getString(StringRes.series_season, episodeIds.first())
                                )
                            }
                        }
                    }
                }
            }
        } else {
            requestNextRelatedMoviesPageIfNeeded()
        }
        // The channel icon is looked up only for unwatched items, using their channelEpgSync.
        if (!item.isWatched) {
            showChannelInfo(item.channelEpgSync)
        } else {
            channelImage.value = null
        }
    }

    /**
     * A channel matches if either its epgSync or its id equals the given value. Event screens pass
     * event.channelId and media screens pass channelEpgSync through the same lookup.
     */
    private fun showChannelInfo(channelId: String?) {
        executeRequest(false, {
            getTVChannelsUseCase.execute(false)
        }) { result ->
            if (result is Result.Success<*>) {
                (result.value as List<MediaChannel>).firstOrNull { channel ->
                    channel.epgSync == channelId || channel.id == channelId
                }?.let { channel ->
                    channelImage.value = channel.imageUrl
                    // Event screens have no mediaItem, so only the icon is set there.
                    if (this::mediaItem.isInitialized) {
                        mediaItem.resumePosition = channel.guid
                    }
                }
            }
        }
    }
}
