/*
 * Builds SearchViewModel directly with in-test dependencies and drives it by advancing the main
 * looper's clock. The media repository filters fixed film and serie lists by the search text it
 * receives as the only category filter, and records film searches in asked. The list and detail
 * sources read and append the kept list, which therefore holds what the view model stores as
 * recent. The io dispatcher is Main, so all work runs on the looper that pass advances.
 */
package run

import android.os.Looper
import api.model.Result2
import app.data.media.MediaRepository
import app.model2.MediaItemList
import app.source.DetailSource
import app.source.ListSource
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.ui.section.home.search.SearchViewModel
import com.melbelia.common.util.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository3.DisplayNameProvider
import java.time.Duration

/** Search: typed text waits for the user to stop typing; films and series mixed; the empty state; what is kept as recent. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    @After fun stop() = stopKoin()

    private fun media(title: String, type: MediaType) =
        MediaItem(title, "", title, null, 0, 0, null, null, emptyList(), null, null, "", type, null, null, false)

    private val films = listOf("ax1", "ax2", "ax3").map { media(it, MediaType.FILM) }
    private val series = listOf(media("sax", MediaType.SERIES))
    private val asked = mutableListOf<String>()
    private val kept = mutableListOf<String>()

    private val vm = SearchViewModel(
        object : MediaRepository {
            override suspend fun fetchMediaList(mediaType: MediaType, sort: String) = error("not searched this way")
            override suspend fun fetchMediaItemPage(
                type: MediaType, page: Int, categoryFilter: List<String>?, countryFilter: List<String>?, languageFilter: String?, lastObject: MediaItem?
            ): Result2<MediaItemList> {
                // The search text arrives as the single category filter, and !! with single() make
                // the fake fail on anything else. Only film queries are recorded, so each search
                // adds one entry.
                val text = categoryFilter!!.single().also { if (type == MediaType.FILM) asked += it }
                val list = (if (type == MediaType.FILM) films else series).filter { it.title.contains(text) }
                return Result2.Success(MediaItemList(list.size, list))
            }
        },
        object : ListSource { override suspend fun loadNames() = kept.toList() },
        object : DetailSource { override suspend fun loadDetails(data: String) { kept += data } },
        object : GetTVChannelsUseCase {
            override suspend fun execute(forceUpdate: Boolean) = Result2.Success(emptyList<com.melbelia.common.domain.model.MediaChannel>())
            override suspend fun getChannels(refresh: Boolean) = flowOf(execute(refresh))
        },
        object : DisplayNameProvider { override fun getDisplayName(): String? = null },
        object : DispatcherProvider { override val io get() = Dispatchers.Main },
    )

    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun typedTextIsSearchedOnceTypingStops() {
        // Work started at creation settles first, then asked is cleared so only the typed searches
        // count.
        pass(600)
        asked.clear()
        vm.onSearchTextChanged("a", false)
        // 'a' is replaced after 1000 ms and is never searched. After 'ax' nothing is asked for
        // 3000 ms, and by 3600 ms exactly one search for 'ax' has run.
        pass(1000)
        vm.onSearchTextChanged("ax", false)
        pass(3000)
        assertEquals(emptyList<String>(), asked)
        pass(600)
        assertEquals(listOf("ax"), asked)
        assertEquals(listOf("ax"), kept)
        // films and series of one page together: the longer list's leftovers, then film-serie pairs
        assertEquals(listOf("ax2", "ax3", "ax1", "sax"), vm.results.value!!.items.map { it.title })
        // With 3 films and 1 serie, the 2 unpaired films ax2 and ax3 come first, then ax1 paired
        // with sax. A non-empty result leaves emptyState false.
        assertEquals(false, vm.emptyState.value)
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyStateAndABlankOneIsNotKept() {
        // With true as the second argument, the search has already run after 100 ms, unlike the
        // typed case.
        vm.onSearchTextChanged("zzz", true)
        pass(100)
        assertEquals(true, vm.emptyState.value)
        assertEquals(0, vm.results.value!!.items.size)
        // A blank text adds nothing to kept, which stays at the one earlier search.
        vm.onSearchTextChanged(" ", true)
        pass(100)
        assertEquals(listOf("zzz"), kept)
    }
}
