/*
 * Inserts "/timeshift_abs-<timestamp>" before the last ".m3u8" of a stream URL, or else before the
 * last ".mpd", then removes every "/index".
 */
package app.playback

import app.player.contracts.TimeFormatter

class TimeShiftUrlBuilder : TimeFormatter {
    override fun formatTimestamp(timestamp: Long, streamUrl: String): String {
        // A timestamp of zero or less returns the URL unchanged.
        if (timestamp <= 0) return streamUrl
        val idx = streamUrl.lastIndexOf(".m3u8")
        val index = if (idx == -1) {
            streamUrl.lastIndexOf(".mpd")
        } else {
            idx
        }
        check(index != -1) { "Unsupported url: $streamUrl" }
        val firstPart = streamUrl.substring(0, index)
        val lastPart = streamUrl.substring(index)
        // Example: "h/c/index.m3u8" with 1234 becomes "h/c/index/timeshift_abs-1234.m3u8", then
        // "h/c/timeshift_abs-1234.m3u8".
        val dvrPart =
            "$firstPart${"/timeshift_abs-$timestamp"}$lastPart"
        return if (dvrPart.contains("/index")) {
            dvrPart.replace("/index", "")
        } else {
            dvrPart
        }
    }
}
