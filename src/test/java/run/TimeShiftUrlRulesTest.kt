package run

import app.playback.TimeShiftUrlBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The timeshift URL: the start (epoch seconds) goes before the HLS or DASH suffix, an "index" name is dropped. */
class TimeShiftUrlRulesTest {

    @Test
    fun timeshiftUrl() {
        val builder = TimeShiftUrlBuilder()
        assertEquals("http://h/live/ch-news/timeshift_abs-100.m3u8", builder.formatTimestamp(100, "http://h/live/ch-news.m3u8"))
        assertEquals("http://h/live/timeshift_abs-100.m3u8", builder.formatTimestamp(100, "http://h/live/index.m3u8"))
        assertEquals("http://h/dash/ch/timeshift_abs-100.mpd", builder.formatTimestamp(100, "http://h/dash/ch.mpd"))
        assertEquals("http://h/live/ch.m3u8", builder.formatTimestamp(0, "http://h/live/ch.m3u8"))
        assertThrows(IllegalStateException::class.java) { builder.formatTimestamp(100, "http://h/vod/film.mp4") }
    }
}
