package run

import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.account.subscription.SubscriptionNeededActivity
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

/** A user with no subscription (the billing stand-in's answer) is sent from Home to the subscription-needed screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionNeededTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() = AppRun.startServers()
        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun unpaidUserIsSentToSubscriptionNeeded() {
        val home = AppRun.logIn("ana@example.com")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking leaves the intent queued, so AppRun.next can still take the same activity.
        val next = { (shadowOf(home).peekNextStartedActivity() ?: app.peekNextStartedActivity())?.component?.className }
        AppRun.settle(5000) { next() != null }
        assertEquals(SubscriptionNeededActivity::class.java.name, next())
        val screen = AppRun.next(home)
        assertTrue(Screen.capture(screen, "subscription-needed").contains(screen.getString(R.string.subscription_needed_title)))
    }
}
