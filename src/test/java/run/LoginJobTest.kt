/*
 * Exercises the login screen's email and code steps against servers started once per class, with
 * "user-ana" made paid first. askForCode is the shared first step: it launches the app, waits for
 * the content, submits EMAIL and returns the activity once the code field shows. The success paths
 * read the code the backend issued for EMAIL and either type it or pass it in a link. The other
 * tests submit a wrong code, or malformed, unknown and inactive emails, and check the error on the
 * field. Each test ends with the app stopped.
 */
package run

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity
import com.melbelia.mobile.ui.section.home.HomeActivity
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

/** Log in: email, the code the backend sends, then Home; a wrong code shows its error. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobTest {

    companion object {
        const val EMAIL = "ana@example.com"

        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    /**
     * setText replaces the field's whole text in one call rather than typing it key by key.
     */
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    /**
     * performClick returns false when no click listener ran, so a button without one fails the
     * test right at the tap.
     */
    private fun Activity.tap(id: Int) = assertTrue(requireViewById<View>(id).performClick())

    private fun askForCode(): Activity {
        val login = AppRun.launch()
        assertTrue(login is LoginActivity)
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        login.type(R.id.email, EMAIL)
        login.tap(R.id.login_button)
        AppRun.settle { login.requireViewById<View>(R.id.code_input_layout).isShown }
        // This assertion makes a wait that ends without the code field shown fail here, inside the
        // helper.
        assertTrue(login.requireViewById<View>(R.id.code_input_layout).isShown)
        return login
    }

    @Test
    fun emailAndCodeReachHome() {
        val login = askForCode()
        // The code is asked for after askForCode, so the backend has already received EMAIL;
        // requireNotNull fails with this message if no code was recorded.
        val code = requireNotNull(AppRun.backend.issuedCode(EMAIL)) { "the backend issued no code" }
        login.type(R.id.code, code)
        login.tap(R.id.login_button)
        val next = AppRun.awaitStart(login)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = AppRun.next(login)
        AppRun.settle(2000)
        Screen.capture(home, "home")
    }

    @Test
    fun wrongCodeShowsItsError() {
        val login = askForCode()
        login.type(R.id.code, "000000")
        login.tap(R.id.login_button)
        val layout = login.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.code_input_layout)
        AppRun.settle { layout.error != null }
        assertEquals(login.getString(R.string.login_code_invalid), layout.error.toString())
        // No activity may have started, so the wrong code leaves the user on the login screen.
        assertTrue(shadowOf(login).peekNextStartedActivity() == null)
    }

    @Test
    fun emailErrorsShowOnTheEmailField() {
        val login = AppRun.launch()
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        val layout = login.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.email_input_layout)
        // The three emails go through the same activity in turn; each later wait checks for its
        // own error text, so the error left by the earlier step cannot end the wait early.
        login.type(R.id.email, "not-an-email")
        login.tap(R.id.login_button)
        AppRun.settle { layout.error != null }
        assertEquals(login.getString(R.string.login_email_invalid), layout.error.toString())
        login.type(R.id.email, "nobody@example.com")
        login.tap(R.id.login_button)
        AppRun.settle { layout.error?.toString() == login.getString(R.string.login_user_not_found) }
        assertEquals(login.getString(R.string.login_user_not_found), layout.error.toString())
        // After the unknown-user error, the flow must not have moved on to the code step.
        assertTrue(!login.requireViewById<View>(R.id.code_input_layout).isShown)
        login.type(R.id.email, "bob@example.com")
        login.tap(R.id.login_button)
        AppRun.settle { layout.error?.toString() == login.getString(R.string.login_user_not_activated) }
        assertEquals(login.getString(R.string.login_user_not_activated), layout.error.toString())
    }

    @Test
    fun loginLinkReachesHome() {
        // The first login activity is finished once a code exists, so the link opens a new
        // LoginActivity that carries the email and the code in its query.
        askForCode().finish()
        val code = requireNotNull(AppRun.backend.issuedCode(EMAIL))
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("melbelia://login?email=$EMAIL&code=$code"))
        val login = AppRun.open(link)
        assertTrue(login is LoginActivity)
        // Nothing is typed here: Home must start from the link's data alone.
        val next = AppRun.awaitStart(login)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }
}
