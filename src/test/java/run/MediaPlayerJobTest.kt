package run

import org.robolectric.annotation.Config
import android.view.View
import app.livechannel.PlaybackState
import app.livechannel.PlayerSeekAction
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.player.media.MediaPlayerActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Media player: a film found from Home, its detail, Play: the player plays the URL the backend gives for it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class MediaPlayerJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    /** From Home as a user goes: search the film, open its detail, tap Play. */
    private fun openFilm() =
        AppRun.openFilm(AppRun.logIn("ana@example.com"), "puerto", "El puerto", "Un pescador vuelve a su pueblo.") as MediaPlayerActivity

    @Test
    fun filmPlaysTheUrlTheBackendGives() {
        val player = openFilm()
        val exo = AppRun.exoPlayer(player)
        AppRun.settle(5000) { exo.currentMediaItem != null }
        assertEquals(AppRun.backend.mediaUrl + "vod/movie-harbour.m3u8", exo.currentMediaItem?.localConfiguration?.uri.toString())
        Screen.capture(player, "media_player")
    }

    /**
     * Resume rules: the position kept at release is sought once, at the next pause; continue watching plays the item
     * again and closes its offer; before release a film's stream URL is fetched again and the caller goes on after.
     */
    @Test
    fun resumeRules() {
        val player = openFilm()
        val vm = player.playerViewModel
        AppRun.settle { vm.playItemLiveData.value != null }
        val states = mutableListOf<PlaybackState>()
        vm.playbackStateLiveData.observeForever { states.add(it) }

        val kept = vm.playerWrapper.currentPosition()
        vm.release()
        states.clear()
        vm.pausePlayback()
        assertEquals(listOf(kept), states.filterIsInstance<PlayerSeekAction>().map { it.offset })
        states.clear()
        vm.pausePlayback()
        assertTrue(states.none { it is PlayerSeekAction })

        val plays = mutableListOf<Any>()
        vm.playItemLiveData.observeForever { plays.add(it) }
        plays.clear()
        vm.isControlsEnabled.value = true
        val offer = player.requireViewById<View>(R.id.continue_watching_view_container)
        assertTrue(offer.isShown)
        assertTrue(player.requireViewById<View>(R.id.continue_watching).performClick())
        AppRun.settle { plays.isNotEmpty() }
        assertEquals(listOf(vm.currentItem), plays)
        assertFalse(offer.isShown)

        vm.currentItem.streamUrl = "http://127.0.0.1/vod/stale.m3u8"
        var goneOn = false
        vm.runWhenReady { goneOn = true }
        AppRun.settle { goneOn }
        assertEquals(AppRun.backend.mediaUrl + "vod/movie-harbour.m3u8", vm.currentItem.streamUrl)
    }
}
