package run

import android.view.View
import run.Views.all
import run.Views.shown
import run.Views.tap
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.player.tv.TVPlayerActivity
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
import java.util.Calendar
import java.util.TimeZone

/** TV guide: from Home's menu the guide lists channels with today's programmes; another day; a programme's detail, played on its channel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class EpgJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()

        // Melbelia Kids' daily schedule in the stand-in's data (UTC minutes of day)
        val KIDS = listOf(
            Triple(0, "Lullabies", "Quiet music for the night."), Triple(420, "Cartoon Morning", "Cartoons for the morning."),
            Triple(720, "Adventure Club", "Stories and games."), Triple(1200, "Bedtime Stories", "Stories before sleep."),
        )
    }

    @After fun stopApp() = AppRun.stopApp()

    private fun clock(minute: Int) = "${(minute / 60 + 11) % 12 + 1}:%02d ${if (minute % 1440 < 720) "AM" else "PM"}".format(minute % 60)

    @Test
    fun guideShowsChannelsDaysAndAProgrammeDetail() {
        val home = AppRun.logIn("ana@example.com")
        AppRun.settle(2000)
        home.requireViewById<View>(R.id.bottom_nav_view).requireViewById<View>(R.id.navigation_epg).performClick()
        AppRun.settle(8000) { Screen.texts(home).contains(home.getString(R.string.epg_item_no_information)) }
        val guide = Screen.capture(home, "epg-guide")

        // Every channel with its programme on air and the next; the channel without a guide shows the empty item
        val minute = Calendar.getInstance(TimeZone.getTimeZone("UTC")).run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }
        val onAir = KIDS.indexOfLast { it.first <= minute }
        listOf("Melbelia News", "Melbelia Sport", "Melbelia Kids", "Melbelia Music").forEach { assertTrue(it, it in guide) }
        val kids = guide.indexOf("Melbelia Kids")
        assertEquals(KIDS[onAir].second, guide[kids + 2])
        assertEquals(KIDS[(onAir + 1) % KIDS.size].second, guide[kids + 4])
        assertEquals(home.getString(R.string.epg_item_no_information), guide[guide.indexOf("Melbelia Music") + 1])

        // The channel's own guide by day: today from the programme on air, then tomorrow's whole day
        home.shown("Melbelia Kids").tap()
        AppRun.settle(5000) { home.getString(R.string.epg_tomorrow) in Screen.texts(home) }
        val days = Screen.capture(home, "epg-channel")
        assertEquals(home.getString(R.string.epg_today), days[days.indexOf("Melbelia Kids") + 1])
        val tomorrow = days.indexOf(home.getString(R.string.epg_tomorrow))
        assertEquals(KIDS.drop(onAir).map { it.second }, days.subList(0, tomorrow).filter { t -> KIDS.any { it.second == t } })
        assertEquals(listOf("12:00 AM", "Lullabies", "7 h", "7:00 AM", "Cartoon Morning"), days.subList(tomorrow + 1, tomorrow + 6))

        // The programme on air opens its detail
        val row = home.shown(KIDS[onAir].second).parent as View
        row.requireViewById<View>(R.id.play).performClick()
        AppRun.settle(3000) { home.window.decorView.all().any { it.id == R.id.available_date && it.isShown } }
        val detail = Screen.capture(home, "epg-detail")
        assertTrue(detail.toString(), KIDS[onAir].second in detail)
        val end = KIDS.getOrNull(onAir + 1)?.first ?: 1440
        assertTrue(detail.toString(), detail.any { it.endsWith("${clock(KIDS[onAir].first)} - ${clock(end)}") })
        assertTrue(detail.toString(), detail.any { it.trim() == KIDS[onAir].third })

        // Play opens the TV player on the programme's own channel, with that programme on air
        (home.window.decorView.all().first { it.id == R.id.available_date }.parent as View).requireViewById<View>(R.id.play).performClick()
        AppRun.awaitStart(home)
        val player = AppRun.next(home) as TVPlayerActivity
        AppRun.settle(5000) { player.playerViewModel.liveInfo.value != null }
        assertEquals("Melbelia Kids", player.liveInfoBinding.channelName.text.toString())
        assertEquals(KIDS[onAir].second, player.playerViewModel.liveInfo.value?.nowProgramName)
    }
}
