/*
 * Checks what the app reports to analytics during real flows. Logging in must send exactly one
 * identify event to Amplitude with the user id and an authorId property, hand it on to the
 * IDENTIFY event channel, and set the Crashlytics user, key and socket log. An event saved through
 * the Reporter from Koin must reach Amplitude with environment and flavor filled in by the app and
 * appear in the Crashlytics log. identifyQueue reads what is still pending on the default
 * Amplitude2 instance's IDENTIFY channel.
 */
package run

import analytics.IdentifyEvent
import androidx.core.os.bundleOf
import androidx.diffing.Reporter
import app.analytics2.Amplitude2
import app.analytics2.EventQueue
import com.amplitude.core.Amplitude
import com.amplitude.eventbridge.EventChannel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melbelia.mobile.ui.section.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Analytics: what the app reports reaches the Amplitude client through its plugins, and Crashlytics. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    private fun identifyQueue() =
        (Amplitude2.getInstance("\$default_instance").state.registry[EventChannel.IDENTIFY] as EventQueue?)?.pending?.toList().orEmpty()

    @Test
    fun logInIdentifiesTheUser() {
        assertTrue(AppRun.logIn("ana@example.com") is HomeActivity)
        // single fails if login sent no identify event or more than one.
        val identify = Amplitude.events().single { it is IdentifyEvent }
        assertEquals("user-ana", identify.userId)
        assertEquals(mapOf("\$set" to mapOf("authorId" to "company-cablecolor")), identify.userProperties)
        // the event bridge plugin passed it to the identify channel
        assertEquals(identify.userProperties, identifyQueue().single().userProperties)
        val crashlytics = FirebaseCrashlytics.getInstance()
        assertEquals("user-ana", crashlytics.userId)
        assertEquals("company-cablecolor", crashlytics.customKeys["authorId"])
        // The Crashlytics log must also record the socket connection made after login.
        assertTrue(crashlytics.logs.any { it.startsWith("Socket - Connect") })
    }

    @Test
    fun reportedEventsCarryEnvironmentAndFlavor() {
        AppRun.launch()
        val reporter = GlobalContext.get().get<Reporter>()
        // The flavor passed here is "tv", yet the reported event must carry "mobile".
        reporter.saveState(bundleOf("url" to "http://x/", "flavor" to "tv"), "EmptyTokenCall")
        val event = Amplitude.events().last()
        assertEquals("EmptyTokenCall", event.eventType)
        // The reported properties keep the url, replace the flavor with the app's own and add
        // environment "production".
        assertEquals(mapOf("url" to "http://x/", "flavor" to "mobile", "environment" to "production"), event.eventProperties)
        assertNotNull(event.deviceId)
        assertTrue(FirebaseCrashlytics.getInstance().logs.contains("Event -> EmptyTokenCall, ${event.eventProperties}"))
        // no user properties: nothing for the identify channel
        assertTrue(identifyQueue().none { it.eventType == "EmptyTokenCall" })
    }
}
