/*
 * Drives the disconnected screen by faking connectivity with Robolectric's ConnectivityManager
 * shadow. The active network first gets validated internet capabilities, then loses them while
 * onLost is sent to every registered callback, and regains them through onCapabilitiesChanged.
 * waitFor moves the main looper on in 200 ms steps and sleeps between them so background work can
 * post back, and it stops early once its condition holds. The servers start once for the class
 * with "user-ana" paid.
 */
package run

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.disconnected.DisconnectedActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The network drops: the disconnected screen shows, and closes when the network is back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkLossTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    /** Runs the main looper's clock forward while background work goes on, until [done] or [seconds] pass. */
    private fun waitFor(seconds: Int, done: () -> Boolean) {
        // Each second gives five 200 ms steps, so 15 seconds means up to 75 steps of looper time
        // with the same amount of real sleep between them.
        repeat(seconds * 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(200)
        }
    }

    /**
     * With validated false, the capabilities hold nothing at all, not just the lack of VALIDATED.
     */
    private fun capabilities(validated: Boolean) = ShadowNetworkCapabilities.newInstance().also {
        if (validated) {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }

    @Test
    fun disconnectedScreenShowsWhileTheNetworkIsLost() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork
        // Capabilities are set before login, so the app starts out on a network with validated
        // internet.
        connectivity.setNetworkCapabilities(network, capabilities(true))

        val home = AppRun.logIn("ana@example.com")
        val shadowApp = shadowOf(app)

        connectivity.setNetworkCapabilities(network, capabilities(false))
        // The capabilities are cleared first, so the manager already reports no internet when the
        // callbacks run.
        connectivity.networkCallbacks.forEach { it.onLost(network!!) }
        // The started activity is looked up on the application's shadow, since the app may start
        // it from the application context rather than from home.
        waitFor(15) { shadowApp.peekNextStartedActivity()?.component?.className == DisconnectedActivity::class.java.name }
        assertEquals(DisconnectedActivity::class.java.name, shadowApp.peekNextStartedActivity()?.component?.className)

        val disconnected = AppRun.next(home)
        val texts = listOf(R.string.title_no_connection, R.string.message_no_connection, R.string.disconnected_button).map(disconnected::getString)
        // The captured texts must be exactly these three strings, in this order, with nothing else
        // on the screen.
        assertEquals(texts, Screen.capture(disconnected, "disconnected"))
        connectivity.setNetworkCapabilities(network, capabilities(true))
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network!!, capabilities(true)) }
        // The disconnected screen is expected to finish itself once it is told the network is
        // back.
        waitFor(5) { disconnected.isFinishing }
        assertTrue(disconnected.isFinishing)
    }
}
