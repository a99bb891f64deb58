package message

import cast.CastMessage
import cast.CastTracks
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.melbelia.mobile.data.cast.model.CastMessageAction
import com.melbelia.mobile.util.cast.MobileCastHelper

/**
 * Applies the receiver's messages on the app's channel to the helper: the item's tracks, pauses
 * and resumes (which hold and restart the play clock), and the end of the content.
 */
class CastMessageReceiver(private val helper: MobileCastHelper) : Cast.MessageReceivedCallback {
    override fun onMessageReceived(castDevice: CastDevice?, namespace: String, message: String) {
        val castMessage = helper.jsonSerializer.fromJson(message, CastMessage::class.java)
        val playTime = helper.playTime
        when (castMessage.action) {
            CastMessageAction.TRACKS -> {
                val tracks = helper.jsonSerializer.fromJson(castMessage.data, CastTracks::class.java)
                helper.audioTracks.apply { clear(); addAll(helper.dataMapper.mapCastTracks(tracks.audio)) }
                helper.subtitleTracks.apply { clear(); addAll(helper.dataMapper.mapCastTracks(tracks.text)) }
            }
            CastMessageAction.ON_PLAYER_PAUSED -> if (playTime.pausedTimestamp == null) {
                playTime.pausedTimestamp = helper.timeProvider.currentTimeMillis
            }
            // The paused span is added to the start, so the position goes on from where it stopped.
            CastMessageAction.ON_PLAYER_PLAYING -> playTime.pausedTimestamp?.also {
                playTime.startTimestamp += helper.timeProvider.currentTimeMillis - it
                playTime.pausedTimestamp = null
            }
            CastMessageAction.ON_CONTENT_ENDED -> helper.listeners.forEach { it.onDisconnected() }
            else -> Unit
        }
    }
}
