package run

import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.player.tv.TVPlayerActivity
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

/** Cast: with a device session on, the live TV player loads the channel on the device and schedules its refresh. */
@RunWith(RobolectricTestRunner::class)
class CastJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun playerCastsTheChannel() {
        val home = AppRun.logIn("ana@example.com")
        // androidx.startup's provider does not run under Robolectric: WorkManager is set up as it would.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        val cast = CastContext.getSharedInstance()
        cast.sessionManager.startSession(cast.device)
        val tvTab = home.requireViewById<View>(R.id.tv_player)
        AppRun.settle { tvTab.isShown }
        assertTrue(tvTab.performClick())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppRun.settle { shadowOf(home).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null }
        AppRun.next(home) as TVPlayerActivity
        val device = cast.sessionManager.currentCastSession.remoteMediaClient
        AppRun.settle(5000) { device.loadRequests.isNotEmpty() }
        val media = device.loadRequests.last().mediaInfo
        assertEquals("http://127.0.0.1/live/ch-news.m3u8", media.contentId)
        assertEquals("Melbelia News", media.metadata.getString(MediaMetadata.KEY_TITLE))
        val refresh = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("UpdateCastItemWorker").get()
        assertTrue(refresh.isNotEmpty())
    }
}
