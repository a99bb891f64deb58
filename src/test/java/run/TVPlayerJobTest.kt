package run

import android.view.KeyEvent
import android.view.View
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.player.tv.TVPlayerActivity
import com.melbelia.mobile.ui.section.player.tv.TVPlayerSharedViewModel
import app.livechannel.PlayLiveChannel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Live TV: the TV tab of Home opens the player on a channel, with its live info, and hands its stream to ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TVPlayerJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun tvTabPlaysAChannel() {
        val home = AppRun.logIn("ana@example.com")
        val player = AppRun.openTvPlayer(home) as TVPlayerActivity
        val channelName = player.liveInfoBinding.channelName
        AppRun.settle(5000) { channelName.text.isNotEmpty() }
        assertEquals("Melbelia News", channelName.text.toString())
        val exo = AppRun.exoPlayer(player)
        AppRun.settle { exo.currentMediaItem != null }
        assertEquals(AppRun.backend.mediaUrl + "live/ch-news.m3u8", exo.currentMediaItem?.localConfiguration?.uri.toString())
        // The programme on air, from the guide, in the live info.
        val onAir = player.playerViewModel.liveInfo.value?.nowProgramName
        assertTrue(!onAir.isNullOrEmpty() && Screen.capture(player, "tv_player").contains(onAir))

        // A channel picked in the player's channel list (posted as PlayerChannelsFragment posts it) switches to it.
        player.getViewModel<TVPlayerSharedViewModel>().playLiveChannelEvents.value = PlayLiveChannel("ch-sport")
        AppRun.settle(5000) { channelName.text.toString() == "Melbelia Sport" }
        assertEquals("Melbelia Sport", channelName.text.toString())
        AppRun.settle { exo.currentMediaItem?.localConfiguration?.uri.toString().endsWith("ch-sport.m3u8") }
        assertEquals(AppRun.backend.mediaUrl + "live/ch-sport.m3u8", exo.currentMediaItem?.localConfiguration?.uri.toString())
    }

    /** Moving back on a live channel that keeps its programmes plays its timeshift URL; a channel without doesn't. */
    @Test
    fun rewindPlaysTheTimeshiftWhereTheChannelAllows() {
        val player = openPlayer()
        val exo = AppRun.exoPlayer(player)
        val live = exo.currentMediaItem?.localConfiguration?.uri.toString()
        val before = System.currentTimeMillis() / 1000
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND))
        AppRun.settle(5000) { exo.currentMediaItem?.localConfiguration?.uri.toString().contains("timeshift_abs-") }
        val shifted = exo.currentMediaItem?.localConfiguration?.uri.toString()
        val at = Regex("^" + Regex.escape(live.substringBeforeLast('/')) + "/.*timeshift_abs-(\\d+)\\.m3u8$")
            .find(shifted)?.groupValues?.get(1)?.toLong()
        assertTrue(shifted, at != null && at in before - 16..System.currentTimeMillis() / 1000 - 15)

        // Melbelia Kids keeps no programmes (no catch-up, no restart): rewinding stays live.
        player.getViewModel<TVPlayerSharedViewModel>().playLiveChannelEvents.value = PlayLiveChannel("ch-kids")
        AppRun.settle(5000) { exo.currentMediaItem?.localConfiguration?.uri.toString().contains("ch-kids") }
        val kids = exo.currentMediaItem?.localConfiguration?.uri.toString()
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND))
        AppRun.settle(1000)
        assertEquals(kids, exo.currentMediaItem?.localConfiguration?.uri.toString())
    }

    /** Leaving the player (back) reports the stop to the socket, once more than 15 s have been watched. */
    @Test
    fun leavingThePlayerSendsItsEventToTheSocket() {
        val player = openPlayer()
        Thread.sleep(16_000)
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppRun.settle(5000) { AppRun.socket.receivedEvents.any { it.first == "player_event" } }
        val event = AppRun.socket.receivedEvents.lastOrNull { it.first == "player_event" }?.second?.firstOrNull() as? Map<*, *>
        assertNotNull(event)
        assertEquals(listOf("STOP", "ch-news", "user-ana", "TV_LIVE", "LIVE"),
            listOf("playerAction", "mediaId", "userId", "mediaType", "liveType").map { event!![it] })
        assertTrue(player.isFinishing)
    }

    /** A playback that doesn't come back shows the error view, whose exit closes the player. */
    @Test
    fun theErrorViewsExitClosesThePlayer() {
        val player = openPlayer()
        player.playerViewModel.showErrorView()
        val error = player.requireViewById<View>(R.id.error_view_container)
        AppRun.settle(500)
        assertTrue(error.isShown)
        error.requireViewById<View>(R.id.exit).performClick()
        assertTrue(player.isFinishing)
    }

    private fun openPlayer(): TVPlayerActivity {
        val home = AppRun.logIn("ana@example.com")
        val player = AppRun.openTvPlayer(home) as TVPlayerActivity
        val exo = AppRun.exoPlayer(player)
        AppRun.settle(5000) { exo.currentMediaItem != null && player.liveInfoBinding.channelName.text.isNotEmpty() }
        return player
    }
}
