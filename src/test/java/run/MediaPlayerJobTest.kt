package run

import android.content.Intent
import api.model.Result2
import app.data.media.MediaUrlRepository
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.util.player.PlayerWrapper
import com.melbelia.mobile.ui.section.player.media.MediaPlayerActivity
import kotlinx.coroutines.runBlocking
import navigation.args.OpenMediaPlayer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Media player: after login, a film opened with the player arguments the app builds plays the URL the backend gives for it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPlayerJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun filmPlaysTheUrlTheBackendGives() {
        val home = AppRun.logIn("ana@example.com")
        // The film as the app fetches it, and the player's arguments as its detail screen builds them.
        val film = runBlocking {
            GlobalContext.get().get<MediaUrlRepository>().fetchMediaStream("movie-harbour", null, MediaType.FILM)
        }.let { (it as Result2.Success<*>).value as MediaItem }
        val player = AppRun.open(Intent(home, MediaPlayerActivity::class.java).putExtras(OpenMediaPlayer(film).arguments))
            as MediaPlayerActivity
        val exo = player.playerWrapperForTest().player
        AppRun.settle(5000) { exo.currentMediaItem != null }
        assertEquals("http://127.0.0.1/vod/movie-harbour.m3u8", exo.currentMediaItem?.localConfiguration?.uri.toString())
        Screen.capture(player, "media_player")
    }

    private fun MediaPlayerActivity.playerWrapperForTest(): PlayerWrapper =
        MediaPlayerActivity::class.java.superclass.superclass.getDeclaredField("playerWrapper\$delegate")
            .apply { isAccessible = true }.get(this).let { (it as Lazy<*>).value as PlayerWrapper }
}
