package run

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbelia.common.domain.model.events.Match
import com.melbelia.common.domain.model.events.Team
import com.melbelia.common.domain.model.events.Tournament
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.home.HomeActivity
import com.melbelia.mobile.ui.section.home.events.match.MatchDetailActivity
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
import java.time.Duration

/** A sports subscriber: the events dashboard, the calendar from Home's menu, a picked day's matches, a match's stats. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-sol")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun dashboardCalendarDayAndMatchStats() {
        val home = AppRun.logIn("sol@example.com")
        assertTrue(home is HomeActivity)
        AppRun.settle(3000)
        // Home from the menu: the events dashboard with the featured header and the matches from now on
        val menu = home.requireViewById<BottomNavigationView>(R.id.bottom_nav_view)
        menu.selectedItemId = R.id.navigation_home
        AppRun.settle(4000) { Screen.texts(home).contains("City Derby") }
        idle(1000)
        val dashboard = Screen.capture(home, "events-dashboard")
        assertTrue(dashboard.toString(), dashboard.containsAll(listOf("Cup Final", "City Derby")))
        // Each state of the events list (the first, then the loaded one) keeps one paging listener
        // beside the list's own threshold listener
        val eventsList = home.requireViewById<View>(R.id.events).requireViewById<RecyclerView>(R.id.recycler)
        val scrollListeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        assertEquals(2, (scrollListeners.get(eventsList) as List<*>).size)

        menu.selectedItemId = R.id.navigation_calendar
        AppRun.settle(3000) { home.findViewById<View>(R.id.date_recycler_view)?.isShown == true }
        Screen.capture(home, "events-calendar-today")

        // The user swipes the date strip one day on; it snaps to tomorrow
        val dates = home.requireViewById<RecyclerView>(R.id.date_recycler_view)
        dates.smoothScrollBy(home.resources.getDimensionPixelSize(R.dimen.calendar_date_item_width), 0)
        idle(2000)
        AppRun.settle(3000) { Screen.texts(home).contains("Cup Semi-final") }
        val tomorrow = Screen.capture(home, "events-calendar-tomorrow")
        assertTrue(tomorrow.toString(), tomorrow.contains("Cup Semi-final"))

        // Nothing on the events screens opens a match's detail; the detail's own "more matches" list sends a match like this
        val match = Match(Team("Rovers", "http://127.0.0.1/img/rovers.png"), Team("United", "http://127.0.0.1/img/united.png"),
            "12 MAYO - 21H", 2, 1, null, true, Tournament.LIGA)
        val detail = AppRun.open(Intent(home, MatchDetailActivity::class.java).putExtra("match", match))
        AppRun.settle(2000)
        val stats = Screen.capture(detail, "events-match")
        assertTrue(stats.toString(), stats.containsAll(listOf("Rovers · United", "Rovers", "United")))
        assertEquals(2, stats.count { it == "Possession" })

        // A match from its "more matches" list opens its own detail
        val more = detail.requireViewById<RecyclerView>(R.id.more_matches)
        assertTrue(more.getChildAt(0).performClick())
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, next.component?.className)
        assertEquals("Betis", (next.getParcelableExtra<Match>("match"))?.homeTeam?.name)
    }

    private fun idle(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}
