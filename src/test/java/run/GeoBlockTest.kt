package run

import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.geoblocked.GeoBlockedActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A channel whose stream is refused for the user's country: the TV player opens the geo-blocked screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeoBlockTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            // The channel the TV tab opens is allowed in Portugal only; the stand-in places this machine in Spain
            AppRun.startServers(AppRun.backendServing { it.replace("\"id\": \"ch-news\",", "\"id\": \"ch-news\", \"countries\": [\"PT\"],") })
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun refusedChannelOpensTheGeoBlockedScreen() {
        val home = AppRun.logIn("ana@example.com")
        val player = AppRun.openTvPlayer(home)
        AppRun.settle(10000) { shadowOf(player).peekNextStartedActivity() != null }
        assertEquals(GeoBlockedActivity::class.java.name, shadowOf(player).peekNextStartedActivity()?.component?.className)
        val blocked = AppRun.next(player)
        assertTrue(Screen.capture(blocked, "geo_blocked").contains(blocked.getString(R.string.geo_blocked_message)))
    }
}
