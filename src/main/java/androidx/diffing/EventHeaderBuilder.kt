/*
 * Turns an event's start and end timestamps into a header kind, two display strings and a live
 * progress percentage, judged against the current device time. Future and past events get relative
 * labels: today, tomorrow or yesterday, a weekday within the week, or otherwise a localized day
 * and month. These come from TimeFormatter helpers and localized string resources. A running event
 * gets its time range and the percent of it that has elapsed.
 */
package androidx.diffing

import android.content.Context
import com.melbelia.common.domain.model.EventHeaderType
import com.melbelia.common.domain.model.events.EventDates
import java.util.Calendar
import java.util.Date
import com.melbelia.common.R.string as StringRes
import androidx.diffing.TimeFormatter.Companion.formatDayOfWeek
import androidx.diffing.TimeFormatter.Companion.formatTime24

class EventHeaderBuilder(
    private val formatter: TimeFormatter, private val context: Context
) {
    fun buildHeader(start: Long?, end: Long?): Triple<EventHeaderType, EventDates, Int> {
        // If either bound is missing, the result is the default kind with empty dates and zero
        // progress.
        if (start == null || end == null)
            return Triple(EventHeaderType.DEFAULT, EventDates("", ""), 0)
        val startTime = Date(start)
        val endTime = Date(end)
        val currentTime = Date()
        var progress = 0
        var type: EventHeaderType
        val dates = EventDates()
        when {
            currentTime.before(startTime) -> {
                type = EventHeaderType.FUTURE
                val startCalendar = Calendar.getInstance()
                startCalendar.time = currentTime

                // Time left until midnight
                val todayHours = (23 - startCalendar.time.hours) * 60 * 60 * 1000
                val todayMins = (59 - startCalendar.time.minutes) * 60 * 1000
                val todaySeconds = (60 - startCalendar.time.seconds) * 1000

                // These parts sum to the exact milliseconds until local midnight; e.g. at 22:30:00
                // it is 3,600,000 + 1,740,000 + 60,000 = 5,400,000 (1.5 h).
                val todayDiff = todayHours + todayMins + todaySeconds
                // These thresholds push the window to the next midnight and to the midnight six
                // days after today, so each band covers whole calendar days.
                val tomorrowDiff = 60 * 60 * 24 * 1000 + todayDiff
                val rest = 60 * 60 * 24 * 1000 * 6 + todayDiff

                val eventDiffMills = start - currentTime.time

                when  {
                    // Bands are checked in order: today, tomorrow, the following five days by
                    // weekday name with a time range, then a day-and-month date.
                    eventDiffMills < todayDiff -> {
                        dates.startDate = context.getString(
                            StringRes.epg_item_time_today,
                            formatTime24(startTime),
                            formatTime24(endTime)
                        )
                        dates.endDate = ""
                    }
                    eventDiffMills < tomorrowDiff -> {
                        dates.startDate = context.getString(
                            StringRes.epg_item_time_tomorrow,
                            formatTime24(startTime),
                            formatTime24(endTime)
                        )
                        dates.endDate = ""
                    }
                    eventDiffMills < rest -> {
                        dates.startDate = formatDayOfWeek(startTime)
                        dates.endDate = formatTime24(startTime) + " - " + formatTime24(endTime)
                    }
                    else -> {
                        dates.startDate = formatter.formatWithPattern(start, "dMMMM")
                        dates.endDate = formatTime24(startTime) + " - " + formatTime24(endTime)
                    }
                }
            }
            currentTime.after(startTime) && currentTime.before(endTime) -> {
                type = EventHeaderType.LIVE
                dates.startDate = formatTime24(startTime) + " - " + formatTime24(endTime)
                dates.endDate = ""
                // This is the integer percent of elapsed duration, computed in Long before toInt;
                // e.g. start 0, end 3,600,000 and now 900,000 give 25. The strict bounds above
                // keep end greater than start here, so the divisor is never zero.
                progress = ((currentTime.time - startTime.time) * (100) / (endTime.time - startTime.time)).toInt()
            }
            currentTime.after(endTime) -> {
                type = EventHeaderType.PAST
                val startCalendar = Calendar.getInstance()
                startCalendar.time = currentTime

                // These are the milliseconds elapsed since local midnight, e.g. 10:00:00 gives
                // 36,000,000.
                val nowMills = ((startCalendar.time.hours * 60 * 60) +
                        (startCalendar.time.minutes * 60) +
                        (startCalendar.time.seconds)) * 1000

                // This is the time since the event started, measured against the midnight-based
                // thresholds. A start after today's midnight means today, within the prior day
                // means yesterday, within six more days gives the weekday, and anything older
                // gives a date; e.g. at 10:00, an event that began 8 hours ago (28,800,000 <
                // 36,000,000) is labeled today.
                val todayMills = (currentTime.time - start)

                val tomorrowMills = 60 * 60 * 24 * 1000 + nowMills
                val restMills = 60 * 60 * 24 * 1000 * 6 + nowMills

                when  {
                    todayMills < nowMills -> {
                        dates.startDate = context.getString(
                            StringRes.epg_item_time_today,
                            formatTime24(startTime),
                            formatTime24(endTime)
                        )
                        dates.endDate = ""
                    }

                    todayMills < tomorrowMills -> {
                        dates.startDate = context.getString(
                            StringRes.epg_item_time_yesterday,
                            formatTime24(startTime),
                            formatTime24(endTime)
                        )
                        dates.endDate = ""
                    }
                    todayMills < restMills -> {
                        dates.startDate = formatDayOfWeek(startTime)
                        dates.endDate = formatTime24(startTime) + " - " + formatTime24(endTime)
                    }
                    else -> {
                        dates.startDate = formatter.formatWithPattern(start, "dMMMM")
                        dates.endDate = formatTime24(startTime) + " - " + formatTime24(endTime)
                    }
                }
            }
            else -> {
                // This branch is reached only when the current instant equals start or end
                // exactly, so dates stay as constructed and progress stays 0.
                type = EventHeaderType.DEFAULT
            }
        }
        return Triple(type, dates, progress)
    }
}
