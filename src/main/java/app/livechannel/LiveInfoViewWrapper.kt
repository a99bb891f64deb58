/*
 * Groups the views of a live info panel: the channel icon, name, time and progress views for the
 * current program and for the next one, and a nullable channel name view.
 */
package app.livechannel

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

data class LiveInfoViewWrapper(
        val root: View,
        val channelIcon: ImageView,
        val liveName: TextView,
        val liveTime: TextView,
        val liveProgress: ProgressBar,
        val nextName: TextView,
        val nextTime: TextView,
        val nextProgress: ProgressBar,
        val channelName: TextView?
)
