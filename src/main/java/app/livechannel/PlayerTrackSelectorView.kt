/*
 * Contract for a picker: callers supply audio and subtitle Track lists and register callbacks that
 * receive the chosen Track or the close.
 */
package app.livechannel

import android.view.View

interface PlayerTrackSelectorView {
    val view: View
    fun hide()
    fun setOnAudioItemClickListener(itemClickListener: (item: Track) -> Unit)
    fun setOnSubtitleItemClickListener(itemClickListener: (item: Track) -> Unit)
    fun setSubtitleItems(items: List<Track>)
    fun setAudioItems(items: List<Track>)
    fun setOnCloseClicked(isClicked: () -> Unit)
}
