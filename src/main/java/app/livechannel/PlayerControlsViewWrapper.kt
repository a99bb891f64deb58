package app.livechannel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Groups the player control views. Nullable members may be absent from a layout. openEPG,
 * backgroundImage and eventStatsButton default to null, so callers can omit them. Equality
 * compares view references.
 */
data class PlayerControlsViewWrapper(
    val root: ViewGroup,
    val playPause: ChannelItemView,
    val forward: View,
    val backward: View,
    val progress: ProgressBar,
    val restart: View,
    val openEPG: View? = null,
    val backToLive: View,
    val subtitlesButton: View,
    val subtitlesSelector: PlayerTrackSelectorView,
    val channelIcon: ImageView,
    val channelName: TextView?,
    val programName: TextView,
    val nextProgramName: TextView,
    val nextProgramTitle: TextView,
    val statusIcon: ImageView,
    val statusText: TextView,
    val startTime: TextView,
    val endTime: TextView,
    val closeButton: View?,
    val channelsButton: View?,
    val backgroundImage: ImageView? = null,
    val castButton: View?,
    val eventStatsButton: View? = null,
    val eventStatsView: PlayerOverlayView?
) {
    /**
     * The players' form: no guide or channels button, the go-to-live button after restart, the
     * header row (which holds close and cast), and the event stats button last.
     */
    constructor(
        root: ViewGroup,
        playPause: ChannelItemView,
        forward: View,
        backward: View,
        progress: ProgressBar,
        restart: View,
        backToLive: View,
        subtitlesButton: View,
        subtitlesSelector: PlayerTrackSelectorView,
        channelIcon: ImageView,
        channelName: TextView?,
        programName: TextView,
        nextProgramName: TextView,
        nextProgramTitle: TextView,
        statusIcon: ImageView,
        statusText: TextView,
        startTime: TextView,
        endTime: TextView,
        header: View?,
        closeButton: View?,
        castButton: View?,
        eventStatsButton: View?,
    ) : this(
        root, playPause, forward, backward, progress, restart, null, backToLive, subtitlesButton,
        subtitlesSelector, channelIcon, channelName, programName, nextProgramName, nextProgramTitle,
        statusIcon, statusText, startTime, endTime, closeButton, null, null, castButton,
        eventStatsButton, null,
    )

    /** The overlay over the video: the event stats view. */
    val overlay: PlayerOverlayView? get() = eventStatsView

    /** What holds the event stats button's place while stats are off; the layouts have none. */
    val statsPlaceholder: View? get() = null
}
