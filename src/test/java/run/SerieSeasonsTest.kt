/*
 * Builds MediaDetailViewModel for a serie with in-test repositories. fetchSerie returns the given
 * Serie, fetchRelated records the limit it is asked with and returns no items, and the media list
 * repository fails if called. Each detail call idles the main looper, so loading has finished
 * before seasons, selectedSeason and relatedTitle are read. seasonsAsked is shared across the
 * builds in one test, so it ends with their limits in build order.
 */
package run

import api.model.Result2
import app.data.media.MediaRepository
import app.data.media.MediaUrlRepository
import app.data.media.RelatedMediaRepository
import app.data.media.SerieRepository
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.Serie
import com.melbelia.common.ui.section.home.media.MediaDetailViewModel
import ixrifen.CountSource
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository3.DisplayNameProvider
import request.MediaRequest
import user.usecase.GetUserLoggedInUseCase

/** A serie's detail: several seasons give season tabs with the first selected; a single one a titled episode list. */
@RunWith(RobolectricTestRunner::class)
class SerieSeasonsTest {

    @After fun stop() = stopKoin()

    /**
     * Accumulates over every detail built in the test and is not cleared between builds.
     */
    private val seasonsAsked = mutableListOf<Int>()

    private fun serie(watched: Boolean, seasonNumbers: List<Int>?, seasonIds: List<String>?) =
        Serie("s", "", "La oficina", "d", 0, 0, null, null, emptyList(), null, null, "", MediaType.SERIES, null, seasonNumbers, null, watched, seasonIds)

    private fun detail(found: Serie): MediaDetailViewModel {
        // Two constructor parameters come from the running Koin, whose context is stopped after
        // each test.
        val koin = GlobalContext.get()
        return MediaDetailViewModel(
            false, true, koin.get(), serie(found.isWatched, null, null), null, null,
            object : DisplayNameProvider { override fun getDisplayName(): String? = null },
            object : MediaUrlRepository { override suspend fun fetchMediaStream(mediaId: String, serieItem: app.model2.SerieItem?, type: MediaType): Any? = null },
            object : MediaRepository {
                override suspend fun fetchMediaList(mediaType: MediaType, sort: String) = error("unused")
                override suspend fun fetchMediaItemPage(
                    type: MediaType, page: Int, categoryFilter: List<String>?, countryFilter: List<String>?, languageFilter: String?, lastObject: MediaItem?
                ) = error("a serie lists no related media")
            },
            object : SerieRepository { override suspend fun fetchSerie(id: MediaRequest) = Result2.Success(found) },
            object : RelatedMediaRepository {
                override suspend fun fetchRelated(mediaItem: MediaItem, limit: Int): Result2<List<MediaItem>> {
                    seasonsAsked += limit
                    return Result2.Success(emptyList())
                }
            },
            object : GetTVChannelsUseCase {
                override suspend fun execute(forceUpdate: Boolean) = Result2.Success(emptyList<MediaChannel>())
                override suspend fun getChannels(refresh: Boolean) = flowOf(execute(refresh))
            },
            object : CountSource { override suspend fun getCount() = 7 },
            koin.get(),
            object : GetUserLoggedInUseCase { override fun isUserLoggedIn() = true },
        ).also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun seasonsGiveTabsOrATitledList() {
        // looked up by title: the season numbers it lists, sorted
        detail(serie(false, listOf(2, 1), null)).run {
            assertEquals(listOf(1, 2), seasons.value)
            assertEquals(1, selectedSeason.value)
        }
        // Numbers [2, 1] sort to [1, 2] with 1 selected, and fetchRelated was asked once, with
        // limit 1.
        assertEquals(listOf(1), seasonsAsked)
        detail(serie(false, listOf(3), null)).run {
            assertEquals(null, seasons.value)
            // A single season gives no tabs (seasons stays null) and a list titled after that
            // season's number.
            assertEquals("Season 3", relatedTitle.value)
        }
        // looked up by id: one tab per season it holds, counted from 1
        detail(serie(true, null, listOf("s1", "s2", "s3"))).run { assertEquals(listOf(1, 2, 3), seasons.value) }
        // One id gives one season numbered 1, so there are no tabs and the title is Season 1.
        detail(serie(true, null, listOf("s1"))).run { assertEquals("Season 1", relatedTitle.value) }
        // Four builds, four limits: 1 for [2, 1], 3 for [3], then 1 for each id-based serie. Each
        // limit equals the first season after sorting, not the season count.
        assertEquals(listOf(1, 3, 1, 1), seasonsAsked)
    }
}
