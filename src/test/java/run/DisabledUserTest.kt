/*
 * Checks both ways a disabled user reaches the disabled-user screen. In one, the user is disabled
 * between asking for a login code and typing it. In the other, a logged-in user is disabled and
 * the app finds out at the next request, here the guide tab's. assertDisabledScreen requires that
 * screen type and exactly its three strings in order. The screen's button restarts into login,
 * with exits refused by AccountJobTest's security manager.
 */
package run

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.DisabledUserActivity
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A disabled user: at the code it typed, or at a logged-in user's next request, the disabled-user screen; its button goes back to login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DisabledUserTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    private fun assertDisabledScreen(screen: Activity, name: String) {
        assertTrue(screen is DisabledUserActivity)
        val texts = Screen.capture(screen, name)
        // List equality means the captured texts must be exactly the title, message and button
        // label in that order; any extra or missing text fails.
        assertEquals(listOf(R.string.disabled_user_title, R.string.disabled_user_message, R.string.disabled_user_button).map(screen::getString), texts)
    }

    @Test
    fun userDisabledAfterAskingForTheCodeTypesIt() {
        val login = AppRun.launch()
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        login.requireViewById<EditText>(R.id.email).setText("sol@example.com")
        login.requireViewById<View>(R.id.login_button).performClick()
        // Waits up to ten seconds until the backend has issued a code and the code field is shown.
        AppRun.settle(10000) { AppRun.backend.issuedCode("sol@example.com") != null && login.requireViewById<View>(R.id.code_input_layout).isShown }
        // The user is disabled only after the code was issued, so the typed code is a real one and
        // only the disabled state is refused.
        AppRun.backend.disableUser("user-sol")
        login.requireViewById<EditText>(R.id.code).setText(AppRun.backend.issuedCode("sol@example.com"))
        login.requireViewById<View>(R.id.login_button).performClick()
        AppRun.awaitStart(login, 10000)
        assertDisabledScreen(AppRun.next(login), "disabled-user-code")
    }

    @Test
    fun loggedInUserDisabledSeesItAtTheNextRequestAndGoesBackToLogin() {
        val home = AppRun.logIn("ana@example.com")
        AppRun.settle(2000)
        // Disabled after Home has settled, so the next request the app makes is the one that finds
        // out.
        AppRun.backend.disableUser("user-ana")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        System.setSecurityManager(AccountJobTest.noExit)
        try {
            // Selecting the guide tab makes the app send a request for that section.
            home.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_epg
            AppRun.awaitStart(home, 5000)
            // The app exits right after opening the screen; past the refused exit, its pending restart runs here
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        } finally {
            System.setSecurityManager(null)
        }
        // The app may start more than one activity around the restart; the started intents are
        // taken in turn until the one for DisabledUserActivity, and first throws if none matches.
        val disabled = AppRun.open(generateSequence { app.nextStartedActivity }.first { it.component?.className == DisabledUserActivity::class.java.name })
        assertDisabledScreen(disabled, "disabled-user")
        // The screen's button goes back to login through another restart, caught the same way.
        val login = AccountJobTest.restartAfter(disabled) { disabled.requireViewById<View>(R.id.button).performClick() }
        assertTrue(login is LoginActivity)
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        assertTrue(Screen.capture(login, "disabled-user-login").contains(login.getString(R.string.login_continue)))
    }
}
