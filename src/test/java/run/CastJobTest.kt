/*
 * Checks casting from the live TV player with the Cast framework under Robolectric. The device's
 * remote media client must get a load request for the news channel's stream URL and title, whether
 * the session starts before the player opens or while it is open. The first test also checks that
 * the player schedules work tagged "UpdateCastItemWorker". It then runs that worker directly on
 * background executors and checks that its single UPDATE_ITEM_METADATA message carries the
 * programme the player's view model shows as now on air. Servers start once per class with
 * "user-ana" paid, and Koin is stopped after each test.
 */
package run

import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonParser
import com.melbelia.mobile.data.cast.model.CastMessageAction
import com.melbelia.mobile.util.cast.UpdateCastItemWorker
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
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

/** Cast: with a device session on, the live TV player loads the channel on the device; its scheduled refresh updates the device's metadata. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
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
        val cast = CastContext.getSharedInstance()
        // The session starts before the player opens, so the player finds a device already
        // connected when it starts.
        cast.sessionManager.startSession(cast.device)
        val player = AppRun.openTvPlayer(home) as TVPlayerActivity
        val device = cast.sessionManager.currentCastSession.remoteMediaClient
        // Waits up to five seconds for at least one load request; the last one is checked.
        AppRun.settle(5000) { device.loadRequests.isNotEmpty() }
        val media = device.loadRequests.last().mediaInfo
        // The expected content id is the backend's media base URL followed by the channel's live
        // playlist path.
        assertEquals(AppRun.backend.mediaUrl + "live/ch-news.m3u8", media.contentId)
        assertEquals("Melbelia News", media.metadata.getString(MediaMetadata.KEY_TITLE))
        // get() blocks on the future of the work infos registered under the worker's tag.
        val refresh = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("UpdateCastItemWorker").get()
        assertTrue(refresh.isNotEmpty())

        // The refresh itself: the worker reads the device's item and sends it the programme now on air.
        val worker = UpdateCastItemWorker(
            RuntimeEnvironment.getApplication(),
            WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
            ),
        )
        // doWork runs on the IO dispatcher while settle keeps idling the main looper, so work it
        // posts there can run; completion is polled, not awaited.
        val done = GlobalScope.async(Dispatchers.IO) { worker.doWork() }
        AppRun.settle(5000) { done.isCompleted }
        // Element 1 of each sent message is parsed as the JSON payload.
        val sent = cast.sessionManager.currentCastSession.sentMessages.map { JsonParser.parseString(it[1]).asJsonObject }
        // single fails unless exactly one message carries the metadata update action.
        val update = sent.single { it["action"].asInt == CastMessageAction.UPDATE_ITEM_METADATA.id }
        // The title sent to the device must match the name of the programme now on air, as the
        // player's live info reports it.
        assertEquals(player.playerViewModel.liveInfo.value?.nowProgramName, update["data"].asJsonObject["title"].asString)
    }

    @Test
    fun castingFromAnOpenPlayerLoadsTheChannel() {
        val home = AppRun.logIn("ana@example.com")
        val cast = CastContext.getSharedInstance()
        // Ends any session the shared instance still holds, so the player opens without a device.
        cast.sessionManager.endCurrentSession(true)
        AppRun.openTvPlayer(home)
        // Starting the session only now checks that an already open player loads the channel once
        // casting begins.
        cast.sessionManager.startSession(cast.device)
        val device = cast.sessionManager.currentCastSession.remoteMediaClient
        AppRun.settle(5000) { device.loadRequests.isNotEmpty() }
        assertEquals(AppRun.backend.mediaUrl + "live/ch-news.m3u8", device.loadRequests.last().mediaInfo.contentId)
    }
}
