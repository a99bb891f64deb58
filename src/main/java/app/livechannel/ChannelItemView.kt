/*
 * A channel entry's view exposes its root View and takes its image and hint text as resource ids.
 */
package app.livechannel

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ChannelItemView {
    val view: View
    fun setImageResource(@DrawableRes imageRes: Int)
    fun setHintText(@StringRes textRes: Int)
}
