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
)
