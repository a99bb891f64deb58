package run

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.diffing.TimeProvider
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.ratelimited.RateLimitedActivity
import com.melbelia.mobile.ui.section.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Asking again and again for a login code: the rate-limited screen counts down, closes when the limit ends, then the email logs in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RateLimitTest {

    companion object {
        const val EMAIL = "ana@example.com"

        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    /** The clock the app and the backend stand-in read, which the test moves. */
    private val clock = object : TimeProvider() {
        // Milliseconds added to the real time. It starts at zero, so the clock matches real time
        // until pass is called.
        var moved = 0L
        override fun now() = super.now() + moved
    }

    private fun pass(ms: Long) {
        clock.moved += ms
        // The clock jumps by ms while the main looper only advances 1000 ms, so posted UI work
        // runs without waiting out the whole jump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun askingTooOftenShowsTheCountdownUntilTheLimitEnds() {
        // Declared before launch, so the screens created afterwards read this clock.
        GlobalContext.get().declare<TimeProvider>(clock)
        AppRun.backend.clock = clock::now
        val login = AppRun.launch()
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        login.requireViewById<EditText>(R.id.email).setText(EMAIL)
        val codeShown = { login.requireViewById<View>(R.id.code_input_layout).isShown }
        // Each ask that gets a code goes back to the email and asks again; the backend's refusal restarts the app
        val restarted = AccountJobTest.restartAfter(login) {
            // Four rounds. A round that got a code goes back to the email so the next click asks
            // again; a round with no code shown moves on after the 2000 ms wait.
            repeat(4) {
                login.requireViewById<View>(R.id.login_button).performClick()
                AppRun.settle(2000, codeShown)
                if (codeShown()) login.requireViewById<View>(R.id.back_to_email).performClick()
            }
        }
        val limited = AppRun.next(restarted)
        assertTrue(limited is RateLimitedActivity)
        val remaining = limited.requireViewById<TextView>(R.id.remaining_time)
        val before = remaining.text.toString()
        pass(5000)
        // The texts are compared lexically as strings; the message carries both values for a
        // failure report.
        assertTrue("$before then ${remaining.text}", before.isNotEmpty() && remaining.text.toString() < before)
        val texts = Screen.capture(limited, "rate-limited")
        assertTrue(texts.containsAll(listOf(limited.getString(R.string.rate_limited_title), limited.getString(R.string.rate_limited_message))))

        // 15 * 60 * 1000 = 900000 ms are added to the clock. After that the screen must be
        // finishing, and a fresh login must reach HomeActivity.
        pass(15 * 60 * 1000L)
        assertTrue(limited.isFinishing)
        assertTrue(AppRun.logIn(EMAIL) is HomeActivity)
    }
}
