/*
 * Formats timestamps, clock times, durations and media subtitles for display. Patterns adapt to
 * the default locale and to the device's 12- or 24-hour setting. Instance methods use the Context
 * for that setting and for localized runtime strings, while the companion helpers need no Context.
 */
package androidx.diffing

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.melbelia.common.R.string as StringRes

class TimeFormatter(private val context: Context) {

    /**
     * The skeleton is turned into the locale's preferred pattern, so "dMMMM" may come out as
     * day-then-month or month-then-day.
     */
    fun formatWithPattern(timeStamp: Long, pattern: String) = DateFormat.format(
        DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern), Date(timeStamp)
    ).toString()

    fun formatClock(date: Date, withSeconds: Boolean, zeroPad: Boolean): String {
        var pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm"
        if (withSeconds) pattern += ":ss"
        return DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern), date).toString().let {
            // zeroPad prepends a zero when a single-digit hour gives a short result, e.g. "9:05"
            // becomes "09:05", or a 7-character string with seconds gains the zero too.
            if (!withSeconds && zeroPad && it.length == 4) "0$it"
            else if (withSeconds && zeroPad && it.length == 7) "0$it"
            else it
        }
    }

    fun formatTimestamp(timeStamp: Long, withSeconds: Boolean = false, zeroPad: Boolean = false): String =
        formatClock(Date(timeStamp), withSeconds, zeroPad)

    /**
     * This overload differs from the String-pattern one only by its second parameter, so a call
     * with a Boolean or with no second argument lands here.
     */
    fun formatWithPattern(timeStamp: Long, withSeconds: Boolean = false): String = formatTimestamp(timeStamp, withSeconds)

    fun formatDuration(ms: Long): String = TimeFormatter.formatDuration(ms)

    companion object {
        // e.g. 3,725,000 ms gives hours 1, mins 2, secs 5, so "01:02:05"; 65,000 ms gives "01:05",
        // since hours are shown only when nonzero.
        fun formatDuration(ms: Long): String {
            val sec = ms / 1000.0
            val hours = (sec / 3600).toInt()
            val mins = (sec % 3600 / 60).toInt()
            val secs = (sec % 60).toInt()
            return if (hours > 0) String.format("%02d:%02d:%02d", hours, mins, secs)
            else String.format("%02d:%02d", mins, secs)
        }

        // This always uses an HH:mm skeleton regardless of the device setting, padding a
        // 4-character result with a leading zero.
        fun formatTime24(date: Date): String = DateFormat.format(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm"), date
        ).toString().let { if (it.length == 4) "0${it}" else it }

        fun formatDayOfWeek(dateTime: Date): String {
            return try {
                SimpleDateFormat("EEEE", Locale.getDefault()).format(dateTime.time)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Non-blank parts are joined by "  |  " in a fixed order: age rate, quality, release year,
     * season and episode, runtime, then categories. Season and episode appear only when both are
     * present, e.g. 2 and 5 give "T02 E05".
     */
    fun buildSubtitle(
        seasons: Int?,
        episodes: Int?,
        ageRate: String?,
        duration: Long?,
        quality: String?,
        releaseYear: String?,
        categories: List<String>,
        separator: String?
    ): String = buildString {
        if (!ageRate.isNullOrBlank()) {
            if (!isBlank()) append("  |  ")
            append(ageRate)
        }
        if (!quality.isNullOrBlank()) {
            if (!isBlank()) append("  |  ")
            append(quality)
        }
        if (!releaseYear.isNullOrBlank()) {
            if (!isBlank()) append("  |  ")
            append(releaseYear)
        }
        if (seasons != null && episodes != null) {
            if (!isBlank()) append("  |  ")
            append(String.format("T%02d E%02d", seasons, episodes))
        }
        if (duration != null) {
            if (!isBlank()) append("  |  ")
            append(formatRuntime(duration))
        }
        // Categories are separated by the given separator; a null separator concatenates them with
        // no gap.
        if (categories.isNotEmpty() && isNotEmpty()) append("  |  ")
        categories.forEachIndexed { index, value ->
            append(value)
            if (index < categories.size - 1 && separator != null) append(separator)
        }
    }

    /**
     * Durations are split into whole hours and minutes for localized strings, e.g. 5,400,000 ms
     * gives hours 1, mins 30. Anything under a minute yields 0 minutes.
     */
    fun formatRuntime(durationMs: Long): String {
        val sec = durationMs / 1000.0
        val hours = (sec / 3600).toInt()
        val mins = (sec % 3600 / 60).toInt()
        return when {
            hours > 0 && mins > 0 -> context.getString(StringRes.hrs_min, hours, mins)
            hours > 0 -> context.getString(StringRes.hrs, hours)
            else -> context.getString(StringRes.min, mins)
        }
    }
}
