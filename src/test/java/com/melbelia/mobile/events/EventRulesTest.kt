/*
 * Checks the rules the events screens use, with a real Android context under Robolectric.
 * EventHeaderBuilder sorts start and end times into LIVE, FUTURE, PAST or DEFAULT and formats
 * their dates. EventsCalendarViewModel turns a day offset into a loader request, and
 * MatchDetailViewModel fills its LiveData from a Match. Work in the view models is flushed by
 * idling the main looper before any values are read.
 */
package com.melbelia.mobile.events

import android.app.Application
import android.os.Looper
import androidx.diffing.EventHeaderBuilder
import androidx.diffing.TimeFormatter
import api.model.Result2
import app.eventlist.EventListState
import com.melbelia.common.domain.model.EventHeaderType
import com.melbelia.common.domain.model.events.Match
import com.melbelia.common.domain.model.events.Team
import com.melbelia.common.domain.model.events.Tournament
import com.melbelia.common.ui.section.calendar.EventsCalendarViewModel
import com.melbelia.mobile.ui.section.home.events.match.MatchDetailViewModel
import event.model2.EventDateRequest
import fetch.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository3.DisplayNameProvider
import java.util.Calendar

/** The rules the events screens rest on: how an event is grouped (live, coming, past) and dated, a day's range, a match's result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val headers = EventHeaderBuilder(TimeFormatter(context), context)
    /**
     * One hour in milliseconds, 3,600,000.
     */
    private val hour = 3_600_000L

    /**
     * Today shifted by daysFromToday, at hourOfDay with minutes set to zero; seconds and
     * milliseconds keep the current clock's values.
     */
    private fun at(daysFromToday: Int, hourOfDay: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, daysFromToday); set(Calendar.HOUR_OF_DAY, hourOfDay); set(Calendar.MINUTE, 0)
    }.timeInMillis

    @Test
    fun eventsAreGroupedLiveComingOrPastAndDatedByDay() {
        val now = System.currentTimeMillis()
        // Started an hour ago and ending in an hour, so half has passed: progress 50, and no end
        // date text.
        val (live, liveDates, progress) = headers.buildHeader(now - hour, now + hour)
        assertEquals(EventHeaderType.LIVE, live)
        assertEquals(50, progress)
        assertEquals("", liveDates.endDate)

        // Tomorrow's event is FUTURE and its start text begins with Tomorrow; the message argument
        // shows the actual text on failure.
        val (tomorrow, tomorrowDates, _) = headers.buildHeader(at(1, 20), at(1, 22))
        assertEquals(EventHeaderType.FUTURE, tomorrow)
        assertTrue(tomorrowDates.startDate, tomorrowDates.startDate!!.startsWith("Tomorrow"))

        val (later, laterDates, _) = headers.buildHeader(at(3, 20), at(3, 22))
        assertEquals(EventHeaderType.FUTURE, later)
        // Three days out, the end date text holds the time range, 20:00 - 22:00.
        assertEquals("20:00 - 22:00", laterDates.endDate)

        val (past, pastDates, pastProgress) = headers.buildHeader(at(-1, 20), at(-1, 22))
        assertEquals(EventHeaderType.PAST, past)
        // Yesterday's event is PAST, with progress 0 and start text beginning with Yesterday.
        assertEquals(0, pastProgress)
        assertTrue(pastDates.startDate, pastDates.startDate!!.startsWith("Yesterday"))

        // With no end time the header is DEFAULT.
        assertEquals(EventHeaderType.DEFAULT, headers.buildHeader(now, null).first)
    }

    @Test
    fun aCalendarDayAsksForThatWholeDay() {
        val asked = mutableListOf<EventDateRequest>()
        // Records every request and answers with an empty event list.
        val loader = object : Loader {
            override suspend fun load(eventDateRequest: EventDateRequest, names: List<String>?, classifications: List<String>?, limit: Int): Result2<EventListState> {
                asked += eventDateRequest
                return Result2.Success(EventListState(true, false, 0, ArrayList()))
            }
        }
        val calendar = EventsCalendarViewModel(TimeFormatter(context), loader, object : DisplayNameProvider { override fun getDisplayName() = null })
        // Offset 1 means tomorrow, and idling the main looper lets the load run before asked is
        // read.
        calendar.setOffset(1)
        shadowOf(Looper.getMainLooper()).idle()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val from = Calendar.getInstance().apply { timeInMillis = asked.last().startEventDate!! }
        val to = Calendar.getInstance().apply { timeInMillis = asked.last().endEventDate!! }
        assertEquals(day.get(Calendar.DAY_OF_YEAR), from.get(Calendar.DAY_OF_YEAR))
        // The request starts at 00:00 and, as the next checks show, ends at 23:59 of that same
        // day.
        assertEquals(listOf(0, 0), listOf(from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE)))
        assertEquals(day.get(Calendar.DAY_OF_YEAR), to.get(Calendar.DAY_OF_YEAR))
        assertEquals(listOf(23, 59), listOf(to.get(Calendar.HOUR_OF_DAY), to.get(Calendar.MINUTE)))
        // The loader returned no events, so noEvents is true.
        assertEquals(true, calendar.noEvents.value)
    }

    @Test
    fun aFinishedMatchShowsItsResultAndMoreMatchesAComingOneDoesNot() {
        val names = object : DisplayNameProvider { override fun getDisplayName() = "Club" }
        val home = Team("Rovers", "r.png")
        val away = Team("United", "u.png")
        // Scores 2 and 1 with the flag true; the title joins the team names with a middle dot.
        val played = MatchDetailViewModel(Match(home, away, "12 MAYO", 2, 1, null, true, Tournament.LIGA), names, TimeFormatter(context))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rovers · United", played.matchTitle.value)
        assertEquals(true, played.isLive.value)
        assertEquals(listOf(2, 1), listOf(played.homeScore.value, played.awayScore.value))
        // The finished match lists 48 matches, and the coming one below lists none.
        assertEquals(48, played.matches.value!!.size)

        val coming = MatchDetailViewModel(Match(home, away, "20 MAYO", null, null, "c.png", false, Tournament.CHAMPIONS), names, TimeFormatter(context))
        shadowOf(Looper.getMainLooper()).idle()
        // Without scores and with the flag false, there is no title, isLive is false and the image
        // is the match's own.
        assertNull(coming.matchTitle.value)
        assertEquals(false, coming.isLive.value)
        assertEquals("c.png", coming.imageUrl.value)
        assertTrue(coming.matches.value!!.isEmpty())
    }
}
