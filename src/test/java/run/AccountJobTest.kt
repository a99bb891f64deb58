/*
 * Drives the account screen end to end under Robolectric: log in, open the account screen from
 * Home's bottom menu, check that it shows the email, then log out and land on login. The companion
 * also serves DeleteAccountTest and DisabledUserTest. openAccount walks a user to the account
 * screen, and restartAfter runs an action while exits are refused, then opens the screen the
 * restart started. The stub servers start once per class with "user-ana" made paid, and Koin is
 * stopped after each test so the next app can start it again.
 */
package run

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.account.AccountActivity
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Account: opened from Home's menu, it shows the account's email; log out goes back to login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            // Marks the backend user as paid before any test logs in, so the login reaches Home.
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()

        /** The app restarts itself (the launcher, then exitProcess): the exit is refused so the test goes on. */
        val noExit = object : SecurityManager() {
            // Left empty so every other permission check passes and only process exit is refused.
            override fun checkPermission(perm: java.security.Permission?) {}
            // Throwing here makes System.exit fail in the app's code, so the test JVM keeps
            // running after the app restarts itself.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        }

        /** Logs in and opens the account screen from Home's menu, as a user does. */
        fun openAccount(email: String): Activity {
            val home = AppRun.logIn(email)
            // With no condition, settle waits the full two seconds, giving Home time to load
            // before the menu is used.
            AppRun.settle(2000)
            home.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.performIdentifierAction(R.id.navigation_more, 0)
            // Waits up to 500 ms for the account entry of the "more" menu to be shown, then clicks
            // it.
            AppRun.settle(500) { home.requireViewById<View>(R.id.account).isShown }
            assertTrue(home.requireViewById<View>(R.id.account).performClick())
            // Checks that the started screen is AccountActivity and gives it a second to load its
            // data.
            return AppRun.next(home).also { assertTrue(it is AccountActivity); AppRun.settle(1000) }
        }

        /** Runs [action] and lets the app's restart happen: returns the screen it opens. */
        fun restartAfter(from: Activity, action: () -> Unit): Activity {
            // Installed only while the action and the restart run; the finally block removes it
            // even if the action throws.
            System.setSecurityManager(noExit)
            try {
                action()
                AppRun.settle(1000)
                // Advances the main looper by 400 ms so a delayed restart posted by the app runs
                // now.
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
            } finally {
                System.setSecurityManager(null)
            }
            // Picks up the activity the restart started, from the old screen or the application.
            return AppRun.next(from)
        }
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun accountShowsItsEmailAndLogsOut() {
        val account = openAccount("ana@example.com")
        assertTrue(Screen.capture(account, "account").contains("ana@example.com"))
        account.requireViewById<View>(R.id.logout).performClick()
        // The logout tap opens a confirmation dialog; the latest dialog is taken as that one.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button confirms the logout, which starts the restart that restartAfter
        // catches.
        val login = restartAfter(account) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertTrue(login is LoginActivity)
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        // The login screen counts as shown when its captured texts include the continue label.
        assertTrue(Screen.capture(login, "account-logged-out").contains(login.getString(R.string.login_continue)))
    }
}
