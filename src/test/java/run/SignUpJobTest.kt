package run

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.signup.SignUpActivity
import com.melbelia.mobile.ui.section.authorization.signup.authorselector.AuthorSelectorFragment
import com.melbelia.mobile.ui.section.authorization.signup.privacy.PrivacyActivity
import com.melbelia.mobile.ui.section.home.HomeActivity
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

/** Sign up: the register link, an author, the form, the privacy terms, the emailed code; the new email then logs in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() = AppRun.startServers()
        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    /**
     * setText fills the field directly, without key events.
     */
    private fun View.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    /**
     * performClick returns false when no click listener ran, so a tap that does nothing fails the
     * test at once.
     */
    private fun View.tap(id: Int) = assertTrue(requireViewById<View>(id).performClick())

    /**
     * Null when the layout shows no error.
     */
    private fun View.error(id: Int) = requireViewById<TextInputLayout>(id).error?.toString()

    private fun openSignUp(login: Activity): Activity {
        AppRun.settle { login.requireViewById<View>(R.id.register).isShown }
        login.requireViewById<View>(R.id.register).performClick()
        // next takes the activity started from login, and the extra second lets the new screen
        // load.
        return AppRun.next(login).also { AppRun.settle(1000) }
    }

    @Test
    fun newUserSignsUpAndLogsIn() {
        val login = AppRun.launch()
        val signUp = openSignUp(login)
        assertTrue(signUp is SignUpActivity)
        val form = signUp.requireViewById<View>(R.id.register_layout)

        // The authors the backend lists for the app's editor; the second is picked
        form.tap(R.id.company)
        AppRun.settle(500)
        // single() requires exactly one AuthorSelectorFragment to be attached.
        val sheet = (signUp as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AuthorSelectorFragment>().single()
        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.recycler)
        // Only rows laid out as children are read, so both authors must fit on screen.
        val names = (0 until list.childCount).map { list.getChildAt(it).requireViewById<android.widget.TextView>(R.id.author_name).text.toString() }
        assertEquals(listOf("Cable Color", "Fibra Sur"), names)
        // Position 1 is the second author; after its row is tapped, the form's company field must
        // show that name.
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.performClick())
        AppRun.settle(500)
        assertEquals("Fibra Sur", form.requireViewById<EditText>(R.id.company).text.toString())

        form.type(R.id.name, "Eva")
        form.type(R.id.last_name, "Ruiz")
        form.type(R.id.email, "eva@example.com")
        // The privacy terms of the picked company, then the box
        val box = form.requireViewById<View>(R.id.check_box)
        // Tapping the box's text opens PrivacyActivity instead of ticking the box.
        box.tap(R.id.check_box_text)
        val privacy = AppRun.next(signUp)
        assertTrue(privacy is PrivacyActivity)
        AppRun.settle(500)
        assertTrue(Screen.capture(privacy, "signup-privacy").any { "Fibra Sur terms" in it })
        privacy.requireViewById<View>(R.id.accept_button).performClick()
        assertTrue(privacy.isFinishing)
        (box as android.view.ViewGroup).let { g -> (0 until g.childCount).map(g::getChildAt).filterIsInstance<CompoundButton>().single().performClick() }
        Screen.capture(signUp, "signup-form")
        form.tap(R.id.continue_button)

        // The backend created the account and mailed its code
        AppRun.settle { AppRun.backend.issuedCode("eva@example.com") != null }
        // After the code is issued, the same activity shows confirmation_layout, and its code
        // field and continue button are looked up within it.
        val confirm = signUp.requireViewById<View>(R.id.confirmation_layout)
        AppRun.settle { confirm.isShown }
        confirm.type(R.id.code, AppRun.backend.issuedCode("eva@example.com")!!)
        confirm.tap(R.id.continue_button)
        // Confirming the code finishes SignUpActivity, leaving the login activity from launch.
        AppRun.settle { signUp.isFinishing }
        assertTrue(signUp.isFinishing)

        // Back at login, the new email logs in
        login.requireViewById<EditText>(R.id.email).setText("eva@example.com")
        login.requireViewById<View>(R.id.login_button).performClick()
        AppRun.settle(10000) { login.requireViewById<View>(R.id.code_input_layout).isShown }
        login.requireViewById<EditText>(R.id.code).setText(AppRun.backend.issuedCode("eva@example.com"))
        login.requireViewById<View>(R.id.login_button).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The Home start may be recorded on the login activity or on the application, so both are
        // checked, the activity first.
        val next = { (shadowOf(login).peekNextStartedActivity() ?: app.peekNextStartedActivity())?.component?.className }
        AppRun.settle(10000) { next() != null }
        assertEquals(HomeActivity::class.java.name, next())
    }

    @Test
    fun formShowsEachFieldsError() {
        val signUp = openSignUp(AppRun.launch())
        val form = signUp.requireViewById<View>(R.id.register_layout)
        // Only an invalid email is entered; name, last name and the privacy box stay empty.
        form.type(R.id.email, "not-an-email")
        form.tap(R.id.continue_button)
        AppRun.settle(300)
        assertEquals(signUp.getString(R.string.register_empty_name), form.error(R.id.name_input_layout))
        assertEquals(signUp.getString(R.string.register_empty_last_name), form.error(R.id.last_name_input_layout))
        assertEquals(signUp.getString(R.string.login_email_invalid), form.error(R.id.email_input_layout))
        // The privacy error has no input layout of its own, so it is looked for among the captured
        // visible texts.
        assertTrue(Screen.capture(signUp, "signup-errors").contains(signUp.getString(R.string.privacy_policy_must_be_accepted)))
        // Typing clears a field's error
        form.type(R.id.name, "Eva")
        // setText alone clears the name error, without pressing continue again.
        assertEquals(null, form.error(R.id.name_input_layout))
    }

    @Test
    fun nameRuleTakesOneToTwentyCharactersWithoutSymbols() {
        val rule = app.validation.NameValidator()
        // Twenty characters pass and twenty-one fail. Spaces and accented letters pass, while
        // empty or blank text and the symbols ! . @ fail.
        assertTrue(rule.isValid("María José") && rule.isValid("a".repeat(20)))
        assertTrue(listOf("", "   ", "a".repeat(21), "Eva!", "Ruiz.", "a@b").none(rule::isValid))
    }
}
