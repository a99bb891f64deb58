/*
 * Wraps an ExoPlayer and an optional cast session behind one object that plays a CastItem, lists
 * audio and subtitle tracks, and reports position and bytes loaded. Lazy properties build a cached
 * HTTP data source, a separate license data source and a track selector capped by maxVideoHeight.
 * The init block builds the player at construction and attaches listeners that forward load
 * errors, count bytes and trigger the geo-block callback. Whether castHelper is set decides where
 * track, position and play calls go. play builds a Widevine DRM session manager and a DASH or HLS
 * source, and runs again with different DRM settings when the license callback asks for it.
 */
package com.melbelia.common.util.player

import player.LoadBytesCounter
import player.LoadErrorForwarder
import player.WrongCountryErrorHandler
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import api.ApiService
import cast.CastHelper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.melbelia.common.util.cast.CastItem
import core.LicenseCallback
import androidx.diffing.Reporter
import androidx.diffing.TimeProvider
import extensions.capitalizeFirst
import java.io.IOException
import java.util.Locale
import app.livechannel.Track as PlayerTrack
import org.koin.core.component.KoinComponent
import com.melbelia.common.R
import app.cast.tracks.SubtitleTrackMapper as TrackExtractor

/**
 * A null maxVideoHeight leaves video resolution uncapped; the context is used for the package
 * lookup, the renderers and the track selector.
 */
class PlayerWrapper(
    private val context: Context,
    private val logger: Reporter,
    private val apiService: ApiService,
    private val downloadCache: Cache,
    private val trackExtractor: TrackExtractor,
    private val maxVideoHeight: Int?
) : KoinComponent {
    /**
     * Non-null means casting: getTracks, currentPlayer, currentPosition and play then delegate to
     * this helper instead of the local ExoPlayer.
     */
    var castHelper: CastHelper? = null

    /**
     * Starts false and is set only by the license callback in play, just before it replays the
     * item; once true it stays true for every later play on this wrapper.
     */
    private var useSecureDrm = false
    /**
     * Falls back to "?" when the package lookup fails, e.g. "ExoPlayerMelbelia/? (Linux;Android 13)
     * ExoPlayerLib/...".
     */
    private val userAgent: String by lazy {
        var versionName = "?"
        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // A package found with a null versionName also keeps the "?" placeholder.
            versionName = packageInfo.versionName ?: versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        String.format(
            Locale.US,
            "ExoPlayerMelbelia/%s (Linux;Android %s) ExoPlayerLib/%s",
            versionName,
            Build.VERSION.RELEASE,
            ExoPlayerLibraryInfo.VERSION
        )
    }

    /**
     * Reads go to downloadCache first and misses go to the network; the null write sink means
     * network reads are not written back into the cache, and FLAG_IGNORE_CACHE_ON_ERROR bypasses
     * the cache after a cache read error.
     */
    private val dataSourceFactory by lazy {
        val httpDataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setConnectTimeoutMs(CONNECT_TIMEOUT_MS)
            .setReadTimeoutMs(READ_TIMEOUT_MS)
            .setAllowCrossProtocolRedirects(true)

        // DefaultDataSource delegates http(s) URIs to the factory above and also resolves local
        // schemes such as file and content URIs.
        val defaultHttpDataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(
            context,
            httpDataSourceFactory
        )

        CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(defaultHttpDataSourceFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setCacheWriteDataSinkFactory(null)
    }

    /**
     * License requests skip the cache and the 8-second timeouts, sharing only the user agent.
     */
    private val licenseDataSourceFactory by lazy {
        DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    private val trackSelector by lazy {
        DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()).apply {
            // Only height is capped because width is set to Int.MAX_VALUE; with maxVideoHeight
            // 720, a 1920x1080 track is excluded while a 1280x720 one stays.
            if (maxVideoHeight != null) {
                setParameters(
                    buildUponParameters()
                        .setMaxVideoSize(Int.MAX_VALUE, maxVideoHeight)
                )
            }
        }
    }

    /**
     * No-op by default; the listener in init reads this property on every error, so later
     * reassignment (also through onError) takes effect.
     */
    var onLoadError: (IOException) -> Unit = {}
    private val playerDownloadSize by lazy {
        LoadBytesCounter()
    }

    var showGeoBlock: () -> Unit = {}

    /**
     * Extension renderer mode ON lets extension decoders be used when they are present on the
     * classpath.
     */
    private val exoPlayer by lazy {
        ExoPlayer.Builder(context, DefaultRenderersFactory(context)
            .apply {
                val extensionMode: Int =
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                setExtensionRendererMode(extensionMode)
            })
            .setTrackSelector(trackSelector)
            .build()
    }

    /**
     * Touching exoPlayer here forces the lazy player, track selector and byte counter to be built
     * during construction rather than on first use.
     */
    init {
        exoPlayer.apply {
            // Passing true lets the player manage audio focus itself.
            setAudioAttributes(AudioAttributes.DEFAULT, true)
            addAnalyticsListener(LoadErrorForwarder(
                this@PlayerWrapper.trackSelector,
                errorCallback = {
                    onLoadError.invoke(it)
                }
            ))
            addAnalyticsListener(playerDownloadSize)
            addAnalyticsListener(
                WrongCountryErrorHandler(
                    callback = {
                        showGeoBlock.invoke()
                    }
                )
            )
        }
    }

    val player: ExoPlayer get() = exoPlayer
    /**
     * Both are property delegates: onGeoBlock and onError read and write showGeoBlock and
     * onLoadError, so either name sets the same callback.
     */
    var onGeoBlock: () -> Unit by this::showGeoBlock
    var onError: (IOException) -> Unit by this::onLoadError

    fun trackSelector(): DefaultTrackSelector = trackSelector

    fun audioAndSubtitleTracks(): Pair<List<PlayerTrack>, List<PlayerTrack>> = getTracks()

    fun setCastItem(castItem: CastItem) = play(castItem)

    fun isCasting() = castHelper != null

    /**
     * Returns audio and subtitle lists for the local player, deduplicated by display name, with
     * the first audio entry forced selected if none is, and a leading "off" subtitle entry.
     */
    fun getTracks() : Pair<List<PlayerTrack>, List<PlayerTrack>> {
        return if (!isCasting()) {
            val player = currentPlayer()
            val audioTracks = ArrayList<PlayerTrack>()
            val subtitleTracks = ArrayList<PlayerTrack>()
            val groups = player.currentTracks.groups
            for (group in groups) {
                // Only the first format of each group is inspected, so a group's MIME type and
                // language come from its track 0.
                val format = group.getTrackFormat(0)
                val mimeType = format.sampleMimeType
                // Case-sensitive match, so "audio/mp4a-latm" counts as audio.
                val isAudio = mimeType != null && mimeType.contains("audio", ignoreCase = false)
                val language = format.language
                val id = format.id
                if (isAudio && id != null && language != null) {
                    // An unknown language code gets the subtitles_vo string as its name rather
                    // than the raw code.
                    val name = trackExtractor.languageConverter.locales[language]?.displayName?.capitalizeFirst()
                        ?: trackExtractor.resourceResolver.getString(R.string.subtitles_vo)
                    // One entry per displayed language
                    if (audioTracks.none { it.text == name }) {
                        audioTracks.add(PlayerTrack(id, name, language, group.isSelected))
                    }
                } else if (mimeType != null && (mimeType.contains("application/ttml+xml", ignoreCase = false)
                            || mimeType.contains("text/vtt", ignoreCase = false)
                            || mimeType.contains("application/x-subrip", ignoreCase = false)
                            || mimeType.contains("text/x-ssa", ignoreCase = false)
                            || mimeType.contains("text", ignoreCase = false)
                            || mimeType.contains("text", ignoreCase = false)
                            || mimeType.contains("txt", ignoreCase = false))
                    && id != null && language != null
                ) {
                    // Unlike audio, an unknown subtitle language falls back to its raw code as the
                    // name.
                    val name = trackExtractor.languageConverter.locales[language]?.displayName?.capitalizeFirst()
                        ?: language
                    if (subtitleTracks.none { it.text == name }) {
                        subtitleTracks.add(PlayerTrack(id, name, language, group.isSelected))
                    }
                }
            }
            // subtitleSelected decides the "off" entry: it is marked selected only when no real
            // subtitle group is selected.
            val audioSelected = audioTracks.any { it.selected }
            val subtitleSelected = subtitleTracks.any { it.selected }
            // With an empty audio list, firstOrNull yields null and nothing is marked.
            if (!audioSelected) {
                audioTracks.firstOrNull()?.selected = true
            }
            // Leading entry that turns subtitles off
            subtitleTracks.add(
                0,
                PlayerTrack(
                    "-999",
                    trackExtractor.resourceResolver.getString(R.string.subtitles_deactivated),
                    null,
                    !subtitleSelected
                )
            )
            audioTracks to subtitleTracks
        } else {
            // The cast branch returns the helper's lists unchanged, without the dedupe, default
            // selection or "off" entry added above.
            val ch = castHelper!!
            ch.audioTracks to ch.subtitleTracks
        }

    }

    /**
     * Reads the running total kept by the LoadBytesCounter listener attached in init.
     */
    fun totalBytesLoaded(): Long = playerDownloadSize.bytesLoaded

    fun currentPlayer(): Player {
        return if (isCasting()) castHelper!!.player else this.exoPlayer
    }

    /**
     * Locally returns window start plus content position; e.g. windowStartTimeMs 1_000_000 and
     * contentPosition 30_000 give 1_030_000. An empty timeline falls back to TimeProvider().now().
     */
    fun currentPosition(): Long = if (isCasting()) {
        castHelper!!.getPosition()
    } else {
        val window = Timeline.Window()
        if (currentPlayer().currentTimeline.isEmpty) {
            TimeProvider().now()
        } else {
            currentPlayer().currentTimeline.getWindow(currentPlayer().currentMediaItemIndex, window)
            window.windowStartTimeMs + currentPlayer().contentPosition
        }
    }

    /**
     * Every local call builds a new DRM session manager and media source and replaces the player's
     * current source; casting hands the item to the helper instead.
     */
    fun play(castItem: CastItem) {
        val url = castItem.url
        logger.logEvent("Play -> $url")
        Log.d("MelbeliaExoPlayer", "Play -> ${url} - ${castItem.guid}")
        if (isCasting()) {
            castHelper!!.setCastItem(castItem)
        } else {
            val uri = Uri.parse(url)
            val licenseCallback: LicenseCallback =
                LicenseCallback(licenseDataSourceFactory, apiService, castItem.guid, logger) {
                    // The retry sets the flag before calling play, so the rebuilt session manager
                    // uses the custom provider below.
                    useSecureDrm = true
                    play(castItem)
                }

            val drmSessionManager = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                    C.WIDEVINE_UUID,
                    if (useSecureDrm) {
                        // Each FrameworkMediaDrm instance created by this provider gets its
                        // securityLevel property set to "L3" before use.
                        ExoMediaDrm.Provider { uuid ->
                            FrameworkMediaDrm.newInstance(uuid).apply {
                                setPropertyString("securityLevel", "L3")
                            }
                        }
                    } else { FrameworkMediaDrm.DEFAULT_PROVIDER }
                )
                .build(licenseCallback)

            // The type is inferred from the URI, e.g. a path ending in ".mpd" gives TYPE_DASH and
            // ".m3u8" gives TYPE_HLS.
            val type = Util.inferContentType(uri)
            val mediaSource: MediaSource = when(type) {
                C.TYPE_DASH -> {
                    DashMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(DrmSessionManagerProvider { drmSessionManager })
                        .createMediaSource(MediaItem.Builder().setUri(uri).build())
                }
                C.TYPE_HLS -> {
                    HlsMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(DrmSessionManagerProvider { drmSessionManager })
                        .createMediaSource(MediaItem.Builder().setUri(uri).build())
                }
                else -> {
                    // Other types are reported and still tried as DASH, but without the DRM
                    // session manager.
                    val message = "Unsupported type: $type, url:$uri"
                    val exception = IllegalStateException(message)
                    exception.printStackTrace()
                    logger.reportError(exception)
                    DashMediaSource.Factory(dataSourceFactory).createMediaSource(
                        MediaItem.Builder().setUri(uri).build()
                    )
                }
            }
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            // Playback then starts as soon as the prepared source is ready.
            if (!exoPlayer.playWhenReady) {
                exoPlayer.playWhenReady = true
            }
        }
    }

    companion object {
        /**
         * Connect and read timeouts of 8 seconds each, used by the media HTTP factory only.
         */
        private const val CONNECT_TIMEOUT_MS = 8 * 1_000
        private const val READ_TIMEOUT_MS = 8 * 1_000
    }

}
