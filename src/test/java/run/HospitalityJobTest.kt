/*
 * Logs in with the reviewer email and checks Home as the lobby device: first the order of its
 * rows, then the rows of the Hotel section reached through the menu. The servers start once for
 * the class, and "device-lobby" is made paid before the test runs. The test goes from the login
 * screen to Home through AppRun.awaitStart and AppRun.next. Captured texts are filtered to a few
 * known row titles, so only their order and presence are compared.
 */
package run

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The store reviewer's demo login reaches Home as the hotel's lobby device: the Hotel section, rows by its language. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class HospitalityJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            // Paid status is set here for "device-lobby", once, before any test in the class
            // starts.
            AppRun.backend.makePaid("device-lobby")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun reviewerReachesTheHotelHome() {
        val login = AppRun.launch()
        AppRun.settle { login.requireViewById<View>(R.id.content).isShown }
        login.requireViewById<EditText>(R.id.email).setText("reviewer@demo.example")
        login.requireViewById<View>(R.id.login_button).performClick()
        AppRun.settle { login.requireViewById<View>(R.id.code_input_layout).isShown }
        login.requireViewById<EditText>(R.id.code).setText("000000")
        login.requireViewById<View>(R.id.login_button).performClick()
        // AppRun.next is called only after the started intent is shown to target HomeActivity,
        // with up to 10000 allowed for it to start.
        assertEquals(HomeActivity::class.java.name, AppRun.awaitStart(login, 10000)?.component?.className)
        val home = AppRun.next(login)

        // The lobby's language is "en": its "en" rows first, then the "mu" ones, then the rest by position
        AppRun.settle(15000) { "English channels" in Screen.texts(home) && "Movies" in Screen.texts(home) }
        // Filtering to the four titles drops every other text, so the check is on their relative
        // order; a missing title shortens the list and fails the equality.
        val rows = Screen.capture(home, "hotel-home").filter { it in setOf("English channels", "Music in every language", "Live TV", "Movies") }
        assertEquals(listOf("English channels", "Music in every language", "Live TV", "Movies"), rows)

        home.requireViewById<View>(R.id.navigation_more).performClick()
        val menu = home.requireViewById<RecyclerView>(R.id.navigation_items_recycler_view)
        fun items() = (0 until menu.childCount).map { menu.getChildAt(it).requireViewById<TextView>(R.id.text) }
        // items() reads the list's attached children again on each call, so the wait re-reads the
        // rows until "Hotel" is bound; the click then goes to the parent of its text view.
        AppRun.settle(5000) { items().any { it.text == "Hotel" } }
        (items().first { it.text == "Hotel" }.parent as View).performClick()
        // The wait ends only when the Spanish row shows and "Live TV" is gone, so the capture
        // holds the section and not the dashboard.
        AppRun.settle(10000) { "Canales en español" in Screen.texts(home) && "Live TV" !in Screen.texts(home) }
        val hotel = Screen.capture(home, "hotel-section")
        assertTrue("$hotel", "English channels" in hotel && "Canales en español" in hotel && "Live TV" !in hotel)
    }
}
