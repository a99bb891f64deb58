package run

import app.session.SessionManager
import app.session.SessionManagerImpl
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.sessionlimited.SessionLimitedActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The socket server says the account has too many sessions: the app shows the session-limited screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionLimitTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun socketSessionLimitOpensTheSessionLimitedScreen() {
        val home = AppRun.logIn("ana@example.com")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppRun.settle(5000) { AppRun.socket.connectedClients.isNotEmpty() }
        // Asserted after the wait, so a missing connection fails here rather than later at the
        // event.
        assertTrue("the app's socket did not connect", AppRun.socket.connectedClients.isNotEmpty())

        // The app subscribes to the session events once its connection is acknowledged.
        AppRun.settle(1500)
        AppRun.socket.sendSessionLimit()
        // peekNextStartedActivity leaves the intent queued, so AppRun.next can still take the same
        // activity afterwards.
        AppRun.settle(8000) { app.peekNextStartedActivity()?.component?.className == SessionLimitedActivity::class.java.name }
        assertEquals(SessionLimitedActivity::class.java.name, app.peekNextStartedActivity()?.component?.className)
        val limited = AppRun.next(home)
        val texts = listOf(R.string.session_limited_title, R.string.session_limited_message, R.string.session_limited_button).map(limited::getString)
        // The whole captured list is compared, so any other visible text, or a different order,
        // fails the test.
        assertEquals(texts, Screen.capture(limited, "session_limited"))

        // A closed session-limited screen leaves no listener of its own in the session manager
        val listeners = (GlobalContext.get().get<SessionManager>() as SessionManagerImpl).listeners
        // The size is read before the extra activity exists, so a listener added on creation and
        // still present after destroy shows up as a difference.
        val count = listeners.size
        // Built from the shown screen's intent and taken through setup, pause, stop and destroy.
        Robolectric.buildActivity(SessionLimitedActivity::class.java, limited.intent).setup().pause().stop().destroy()
        assertEquals(count, listeners.size)
    }
}
