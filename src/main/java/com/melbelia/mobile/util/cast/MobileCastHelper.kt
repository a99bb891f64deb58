/*
 * Adapts the Cast SDK to the app's CastHelper contract. It wraps the shared CastContext in an
 * ExoPlayer CastPlayer and keeps castSession current through a session listener. Connection
 * changes and playback errors fan out to the registered callbacks. setCastItem loads media on the
 * remote client and resets the playTime bookkeeping, which getPosition later turns into a
 * position. updateMetadata and changeTrack send JSON messages on CAST_NAMESPACE, and replies are
 * handled by a CastMessageReceiver that is attached when a session starts or resumes and removed
 * when it ends or fails.
 */
package com.melbelia.mobile.util.cast

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.mediarouter.app.MediaRouteButton
import app.cast.tracks.SubtitleTrackMapper
import app.livechannel.Track
import app.session.SessionManager
import cast.CastChangeMetadataMessage
import cast.SendCastMessage
import cast.CastHelper
import cast.CastHelper.Listener as CastCallback
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.data.cast.model.CastMessageAction
import com.melbelia.mobile.data.cast.model.CastMessageActionTypeAdapter
import message.CastMessageReceiver
import org.json.JSONObject
import androidx.diffing.ResourceResolver
import androidx.diffing.TimeProvider

/**
 * Android implementation of cast helper.
 */
class MobileCastHelper(
    context: Context,
    private val session: SessionManager,
    internal val dataMapper: SubtitleTrackMapper,
    private val resourceResolver: ResourceResolver,
    internal val timeProvider: TimeProvider
) : CastHelper, LifecycleObserver {
    /**
     * Serializes both the payload tree and the SendCastMessage envelope, with the type adapter
     * controlling how CastMessageAction is written.
     */
    internal val jsonSerializer = GsonBuilder()
        .registerTypeAdapter(CastMessageAction::class.java, CastMessageActionTypeAdapter())
        .create()
    /**
     * Construction needs the shared CastContext to exist already, because the !! below throws
     * otherwise.
     */
    private val castContext = CastContext.getSharedInstance()
    /**
     * Holds the timestamps that getPosition reads; setCastItem resets it for each item.
     */
    internal val playTime = PlayTime()
    private val castPlayer = CastPlayer(castContext!!)
    /**
     * Listeners are kept in a plain list, so a listener added twice is notified twice, and each
     * removeListener drops one occurrence.
     */
    internal val listeners = ArrayList<CastCallback>()

    override val queuedItems = ArrayList<CastItem>()
    override val playedItems = ArrayList<CastItem>()
    override val enabled = true
    override val audioTracks = ArrayList<Track>()
    override val subtitleTracks = ArrayList<Track>()
    /**
     * Starts from whatever session is current at construction, then follows the sessionListener
     * callbacks.
     */
    private var castSession: CastSession? = castContext.sessionManager?.currentCastSession
    override val player: Player get() = castPlayer

    /**
     * Remote media errors reach listeners as onCastError without the MediaError details.
     */
    private val mediaCallback = object : RemoteMediaClient.Callback() {
        override fun onMediaError(error: MediaError) {
            listeners.forEach {
                it.onCastError()
            }
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            listeners.forEach { it.onCastError() }
        }
    }

    /*
     * Creates listener that handles the cast session events.
     */
    private val sessionListener = object : SessionManagerListener<CastSession> {

        // The session is stored before attaching, so the message receiver is set on the new
        // session.
        override fun onSessionStarted(baseSession: CastSession, sessionId: String) {
            castSession = baseSession
            notifyConnectionChanged(true)
            attachMessageChannel(this@MobileCastHelper)
        }

        // Detaching runs after the assignment, so the receiver is removed from the session that
        // just ended.
        override fun onSessionEnded(baseSession: CastSession, error: Int) {
            castSession = baseSession
            notifyConnectionChanged(false)
            detachMessageChannel(this@MobileCastHelper)
        }

        // castSession is assigned first, so this attaches to the session being resumed.
        override fun onSessionResuming(baseSession: CastSession, sessionId: String) {
            castSession = baseSession
            attachMessageChannel(this@MobileCastHelper)
        }

        override fun onSessionSuspended(baseSession: CastSession, reason: Int) {
        }

        // Only reports the connection, because the receiver was already attached in
        // onSessionResuming.
        override fun onSessionResumed(baseSession: CastSession, wasSuspended: Boolean) {
            castSession = baseSession
            notifyConnectionChanged(true)
        }

        override fun onSessionResumeFailed(baseSession: CastSession, error: Int) {
            castSession = baseSession
            notifyConnectionChanged(false)
            detachMessageChannel(this@MobileCastHelper)
        }

        override fun onSessionStartFailed(baseSession: CastSession, error: Int) {
            castSession = baseSession
            notifyConnectionChanged(false)
            detachMessageChannel(this@MobileCastHelper)
        }

        override fun onSessionEnding(baseSession: CastSession) {
        }

        override fun onSessionStarting(baseSession: CastSession) {
        }

    }

    init {
        castContext.addCastStateListener { }
        // Properties initialise in declaration order, so sessionListener is already built when it
        // is registered here.
        castContext.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
    }

    override fun addListener(listener: CastCallback) {
        listeners.add(listener)
    }

    override fun removeListener(listener: CastCallback) {
        listeners.remove(listener)
    }

    override fun setCastItem(castItem: CastItem) {
        val uri = castItem.url
        val metadata = MediaMetadata().also { populateMetadata(it, castItem) }
        val mediaItem = JSONObject()
        // Custom data nests the stream uri and the item guid under "mediaItem".
        val customJs = JSONObject().put("mediaItem", mediaItem.put("uri", uri).put("mediaId", castItem.guid))
        MediaInfo.Builder(uri)
            .setMetadata(metadata)
            .setCustomData(customJs)
            .build()
            .also { mediaInfo ->
                val mediaLoadRequestData = MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                    .setCustomData(
                        JSONObject()
                            .put("url", "https://api.streaming.example/v1/core/drm-license")
                            .put("token", session.getAuthToken())
                            .put("content_id", castItem.guid)
                    )
                    .build()
                // Unregistering before registering keeps repeated setCastItem calls from stacking
                // duplicate media callbacks; the player listener below follows the same pattern.
                castSession?.remoteMediaClient?.load(mediaLoadRequestData)
                castSession?.remoteMediaClient?.unregisterCallback(mediaCallback)
                castSession?.remoteMediaClient?.registerCallback(mediaCallback)
            }.also {
                castPlayer.removeListener(playerListener)
                castPlayer.addListener(playerListener)
            }
        // For timeshift URLs, the text between "_abs-" and the next "." is parsed and multiplied
        // by 1000. For example, "…timeshift_abs-1700000000.m3u8" gives 1700000000000. A
        // non-numeric value makes toLong throw.
        val isTimeshift = uri.contains("timeshift_abs")
        playTime.baseTimestamp = if (isTimeshift) {
            uri.substring(uri.indexOf("_abs-") + 5).let {
                it.substring(0, it.indexOf("."))
            }.toLong() * 1000L
        } else timeProvider.currentTimeMillis
        // Starting the clock now with no pause makes getPosition advance from baseTimestamp.
        playTime.startTimestamp = timeProvider.currentTimeMillis
        playTime.pausedTimestamp = null
    }

    override fun updateMetadata(castItem: CastItem) {
        // Sends only the title and image to the receiver.
        jsonSerializer.toJsonTree(CastChangeMetadataMessage(castItem.title, castItem.image))
            .let { SendCastMessage(CastMessageAction.UPDATE_ITEM_METADATA.id, it) }
            .also {
                // A null session skips sending, and send failures are printed and swallowed.
                try {
                    castSession?.sendMessage(CAST_NAMESPACE, jsonSerializer.toJson(it))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        // Also applies the item to the current queue item's metadata when a media status exists.
        getCurrentQueueItem()
            ?.media
            ?.metadata
            ?.also {
                populateMetadata(it, castItem)
            }
    }

    /**
     * Track types other than audio and text map to null, so nothing is sent. trackId goes out as a
     * bare JSON number.
     */
    override fun changeTrack(type: Int, trackId: Long) {
        (when (type) {
            C.TRACK_TYPE_AUDIO -> CastMessageAction.SET_AUDIO_TRACK.id
            C.TRACK_TYPE_TEXT -> CastMessageAction.SET_SUB_TRACK.id
            else -> null
        })?.also { actionId ->
            jsonSerializer.toJsonTree(trackId)
                .let { SendCastMessage(actionId, it) }
                .also {
                    try {
                        castSession?.sendMessage(CAST_NAMESPACE, jsonSerializer.toJson(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * Returns baseTimestamp plus the time elapsed since startTimestamp, frozen at pausedTimestamp
     * when one is set. For example, base 1700000000000, start 10000 and now 25000 give
     * 1700000015000. With no item loaded, it returns the current time.
     */
    override fun getPosition(): Long =
        playTime.baseTimestamp?.let {
            val endTimestamp = playTime.pausedTimestamp ?: timeProvider.currentTimeMillis
            it + endTimestamp - playTime.startTimestamp
        } ?: timeProvider.currentTimeMillis

    override fun isConnected(): Boolean = castSession?.isConnected ?: false

    /**
     * Any current queue item counts as playing, even a paused one.
     */
    override fun isPlaying(): Boolean = getCurrentQueueItem() != null

    /**
     * Only a MediaRouteButton is wired up; other views, and null, are ignored.
     */
    override fun install(context: Context, view: View?) {
        if (view is MediaRouteButton) {
            CastButtonFactory.setUpMediaRouteButton(context, view)
        }
    }

    /**
     * Returns null when there is no session, no remote client or no media status yet.
     */
    fun getCurrentQueueItem(): MediaQueueItem? =
        castSession?.remoteMediaClient?.mediaStatus?.let {
            it.getQueueItemById(it.currentItemId)
        }

    internal data class PlayTime(
        var baseTimestamp: Long? = null,
        var startTimestamp: Long = 0,
        var pausedTimestamp: Long? = null
    )

    private fun notifyConnectionChanged(isConnected: Boolean) {
        listeners.forEach { it.onConnectionChanged(isConnected) }
    }

    companion object {
        /**
         * The same namespace is used for outgoing messages and for the attached receiver.
         */
        private const val CAST_NAMESPACE = "urn:x-cast:melbelia"

        /**
         * A new CastMessageReceiver bound to the helper is created on each attach.
         */
        private fun attachMessageChannel(helper: MobileCastHelper) {
            helper.castSession?.also {
                val channel = CastMessageReceiver(helper)
                it.setMessageReceivedCallbacks(CAST_NAMESPACE, channel)
            }
        }

        private fun detachMessageChannel(helper: MobileCastHelper) {
            helper.castSession?.also { session ->
                session.removeMessageReceivedCallbacks(CAST_NAMESPACE)
            }
        }

        /**
         * Title and image are optional, and each call appends another image. The whole CastItem is
         * also stored as JSON under "cast_item" using a plain Gson rather than jsonSerializer.
         */
        private fun populateMetadata(metadata: MediaMetadata, item: CastItem) {
            item.title?.also {
                metadata.putString(MediaMetadata.KEY_TITLE, it)
            }
            item.image?.also {
                metadata.addImage(WebImage(Uri.parse(it)))
            }
            Gson().toJson(item).also {
                metadata.putString("cast_item", it)
            }
        }
    }
}
