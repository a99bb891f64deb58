/*
 * Deletes an account through the UI and checks what follows. The test goes from the account
 * screen, reached through AccountJobTest.openAccount, to the delete screen, then to the result
 * screen showing the success text. From there it goes back to login through
 * AccountJobTest.restartAfter, where the same email now gets the user-not-found error. The server
 * setup matches AccountJobTest: paid "user-ana", one server start per class.
 */
package run

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.account.delete.DeleteAccountActivity
import com.melbelia.mobile.ui.section.account.delete.result.DeleteAccountResultActivity
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity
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

/** Delete account: from the account screen, the result screen says it is gone, and the email can no longer log in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteAccountTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun deletedAccountShowsItsResultAndCanNotLogIn() {
        val email = "ana@example.com"
        val account = AccountJobTest.openAccount(email)
        account.requireViewById<View>(R.id.delete_account_text).performClick()
        val delete = AppRun.next(account)
        assertTrue(delete is DeleteAccountActivity)
        delete.requireViewById<View>(R.id.delete).performClick()
        // Waits until the delete screen has started its next activity, which happens after the
        // backend answers.
        AppRun.settle { shadowOf(delete).peekNextStartedActivity() != null }
        val result = AppRun.next(delete)
        assertTrue(result is DeleteAccountResultActivity)
        assertTrue(Screen.capture(result, "account-deleted").contains(result.getString(R.string.account_delete_success)))
        // The OK button restarts the app; restartAfter refuses the exit and returns the login
        // screen the restart opened.
        val login = AccountJobTest.restartAfter(result) { result.requireViewById<View>(R.id.ok_button).performClick() }
        assertTrue(login is LoginActivity)
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        login.requireViewById<EditText>(R.id.email).setText(email)
        login.requireViewById<View>(R.id.login_button).performClick()
        val layout = login.requireViewById<TextInputLayout>(R.id.email_input_layout)
        // The error appears only after the backend answers the login request, so the test waits
        // for it to be set before comparing.
        AppRun.settle { layout.error != null }
        assertEquals(login.getString(R.string.login_user_not_found), layout.error.toString())
    }
}
