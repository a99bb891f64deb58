package run

import android.view.View
import com.melbelia.common.util.player.PlayerWrapper
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.player.tv.TVPlayerActivity
import com.melbelia.mobile.ui.section.player.tv.TVPlayerSharedViewModel
import app.livechannel.PlayLiveChannel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        val tvTab = home.requireViewById<View>(R.id.tv_player)
        AppRun.settle { tvTab.isShown }
        assertTrue(tvTab.performClick())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppRun.settle { shadowOf(home).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null }
        val player = AppRun.next(home) as TVPlayerActivity
        val channelName = player.liveInfoBinding.channelName
        AppRun.settle(5000) { channelName.text.isNotEmpty() }
        assertEquals("Melbelia News", channelName.text.toString())
        val exo = player.playerWrapperForTest().player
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

    private fun TVPlayerActivity.playerWrapperForTest(): PlayerWrapper =
        TVPlayerActivity::class.java.superclass.superclass.getDeclaredField("playerWrapper\$delegate")
            .apply { isAccessible = true }.get(this).let { (it as Lazy<*>).value as PlayerWrapper }
}
