package cast

import android.content.Context
import android.view.View
import app.livechannel.Track
import com.google.android.exoplayer2.Player
import com.melbelia.common.util.cast.CastItem

/**
 * Casting to a receiver device: the player screens load items and pick tracks through it, and
 * listen to its connection changes and errors.
 */
interface CastHelper {
    val queuedItems: List<CastItem>
    val playedItems: List<CastItem>
    val enabled: Boolean
    val player: Player

    /** Audio and subtitle tracks the receiver reported for the loaded item. */
    val audioTracks: List<Track>
    val subtitleTracks: List<Track>

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun setCastItem(castItem: CastItem)
    fun updateMetadata(castItem: CastItem)
    fun changeTrack(type: Int, trackId: Long)
    fun getPosition(): Long
    fun isConnected(): Boolean
    fun isPlaying(): Boolean
    fun install(context: Context, view: View?)

    fun attach(context: Context, view: View?) = install(context, view)

    fun attachButton(context: Context, view: View?) = install(context, view)

    fun selectTrack(type: Int, trackId: Long) = changeTrack(type, trackId)

    fun isCasting(): Boolean = isConnected()

    interface Listener {
        fun onConnectionChanged(connected: Boolean)
        fun onDisconnected()
        fun onCastError()
    }
}
