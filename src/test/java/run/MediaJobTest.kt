/*
 * Searches from Home's menu through SearchFragment and checks the results, a series' detail, the
 * recent-search list, and a channel hit that starts the player. openSearch taps the search item,
 * moves the main looper past the field's focus delay and returns the newest fragment in the home
 * nav host. search sets the text, fires the search editor action, waits until the loading view
 * hides and returns the screen's texts. The recent-searches check depends on the texts searched in
 * this test and their order: "la", "zzz", "oficina".
 */
package run

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.home.media.search.SearchFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import run.Views.shown
import run.Views.tap
import java.time.Duration

/** Search media by text from Home's menu, the recent searches, and a found serie's detail with its seasons and episodes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class MediaJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    private fun FragmentActivity.search(text: String): List<String> {
        // The text is submitted through the editor action with IME_ACTION_SEARCH, the way the
        // keyboard's search key sends it.
        requireViewById<EditText>(R.id.search_edit_text).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The wait ends when the loading view is no longer shown; if it never shows at all, the
        // texts are read right away.
        AppRun.settle(5000) { !requireViewById<android.view.View>(R.id.loading).isShown }
        return Screen.texts(this)
    }

    private fun FragmentActivity.openSearch(): SearchFragment {
        shown(getString(R.string.title_search)).tap()
        // the screen focuses its text field after 200 ms of the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppRun.settle(3000)
        // The cast takes the last child fragment of the nav host as the search screen just opened;
        // !! fails at once if the host fragment is missing.
        return supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager.fragments.last() as SearchFragment
    }

    @Test
    fun searchFindsMediaKeepsTheTextAndOpensASerie() {
        val home = AppRun.logIn("ana@example.com") as FragmentActivity
        AppRun.settle(2000)
        home.openSearch()
        val found = home.search("la")
        Screen.capture(home, "media-search")
        // "la" must find both titles that contain it and leave out "El puerto", so a match on any
        // text at all is not enough.
        assertTrue(found.toString(), "La oficina" in found && "La costa" in found && "El puerto" !in found)
        assertTrue(home.getString(R.string.search_no_results) in home.search("zzz"))

        // The serie's detail: title, description, its seasons and the first season's episodes
        home.search("oficina")
        home.shown("La oficina").tap()
        AppRun.settle(5000) { "El primer día" in Screen.texts(home) }
        val detail = Screen.capture(home, "media-detail").map { it.trim() }
        listOf("La oficina", "La vida en una pequeña oficina.", "Season 1", "Season 2", "El primer día", "La reunión").forEach { assertTrue(detail.toString(), it in detail) }
        // A cover height above zero shows the image view was laid out with a size, not just added
        // to the screen.
        assertTrue(home.requireViewById<android.view.View>(R.id.cover).height > 0)

        // Back home, the search opened again has the texts searched among its recent searches
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        // After two back presses, each given 300 ms of looper time to be handled, openSearch is
        // expected to return a new fragment whose recentSearches hold the three texts in the order
        // they were searched.
        val search = home.openSearch()
        assertEquals(listOf("la", "zzz", "oficina"), search.viewModel.recentSearches.value)
    }

    @Test
    fun searchFindsAChannelAndPlaysIt() {
        val home = AppRun.logIn("ana@example.com") as FragmentActivity
        AppRun.settle(2000)
        home.openSearch()
        home.search("sport")
        (home.shown(home.getString(R.string.search_channels)).parent as android.view.View).performClick()
        val channels = home.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.channels_recycler_view)
        AppRun.settle(5000) { channels.isShown && channels.childCount > 0 }
        // Exactly one channel row must match "sport".
        assertEquals(1, channels.childCount)
        channels.getChildAt(0).performClick()
        val player = AppRun.awaitStart(home)!!
        // The started intent must carry the matched channel's id under "channelId"; !! fails if no
        // activity was started.
        assertEquals("ch-sport", player.extras?.getString("channelId"))
    }
}
