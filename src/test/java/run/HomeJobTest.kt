package run

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.home.HomeActivity
import com.melbelia.mobile.ui.section.home.menu.NavigationMenuFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home after login: the dashboard's rows from the backend, the menu with its dynamic sections, and a section's rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class HomeJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    private fun Activity.menuItems(): List<TextView> {
        val list = requireViewById<RecyclerView>(R.id.navigation_items_recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById(R.id.text) }
    }

    @Test
    fun dashboardShowsTheRowsAndTheMenuOpensASection() {
        val home = AppRun.logIn("ana@example.com")
        AppRun.settle(15000) { "La oficina" in Screen.texts(home) && "Sports events" in Screen.texts(home) }
        val dashboard = Screen.capture(home, "home")
        // Each row of the "home" screen with its title and items: channels, films, series, events
        listOf("Live TV", "Movies", "El puerto", "Series", "La oficina", "Kids", "Sports events").forEach {
            assertTrue("$it missing from $dashboard", it in dashboard)
        }
        // The bottom bar shows each of its tabs with an icon
        val tabs = home.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).menu
        listOf(R.id.navigation_home, R.id.tv_player, R.id.navigation_epg, R.id.navigation_more).forEach { assertTrue(home.requireViewById<View>(it).isShown && tabs.findItem(it).icon != null) }

        // "More" opens the menu: the backend's switched-on sections by position, then the app's own items
        home.requireViewById<View>(R.id.navigation_more).performClick()
        AppRun.settle(5000) { home.menuItems().size >= 4 }
        val items = home.menuItems().map { it.text.toString() }
        assertEquals(listOf("Kids", "Cinema", "Search", "Home", "TV", "TV guide"), items)
        assertFalse("Hotel" in items)

        // A section shows only the rows that the backend tags with its id
        home.menuItems().first { it.text == "Cinema" }.let { (it.parent as View).performClick() }
        AppRun.settle(10000) { "El puerto" in Screen.texts(home) && "La oficina" in Screen.texts(home) && "Live TV" !in Screen.texts(home) }
        val cinema = Screen.capture(home, "home-cinema")
        assertTrue("$cinema", "El puerto" in cinema && "La oficina" in cinema)
        assertFalse("$cinema", "Live TV" in cinema || "Sports events" in cinema)
    }

    @Test
    fun turningTheScreenKeepsOneMenu() {
        val home = AppRun.logIn("ana@example.com")
        // Made again from its saved state, as when the screen turns
        val turned = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup().recreate().get()
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is NavigationMenuFragment })
    }
}
