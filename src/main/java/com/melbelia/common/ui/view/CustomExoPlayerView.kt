/*
 * Renders an attached ExoPlayer Player into a SurfaceView inside an AspectRatioFrameLayout, with
 * styled subtitles, a shutter and a tinted buffering indicator. Layout and styling are set up once
 * in init. Assigning player moves the inner listener and the surface from the old player to the
 * new one. Listener callbacks then set the frame's aspect ratio, the cues, the shutter, a one-time
 * duration and the indicator, which also depends on showBuffering.
 */
package com.melbelia.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.video.VideoSize
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.melbelia.common.R
import androidx.diffing.PrimaryColorHelper
import com.google.android.exoplayer2.text.CueGroup

class CustomExoPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KoinComponent {

    /**
     * Resolved lazily through Koin; it is first read in init when tinting the indicator.
     */
    private val primaryColorHelper: PrimaryColorHelper by inject()

    private val contentFrame: AspectRatioFrameLayout
    private val surfaceView: SurfaceView
    private val subtitleView: SubtitleView
    private val bufferingIndicator: ProgressBar?
    private val shutter: View

    /**
     * Detaching first keeps a replaced player from rendering into this surface or calling back
     * here; assigning null only detaches.
     */
    var player: Player? = null
        set(value) {
            field?.removeListener(playerListener)
            field?.clearVideoSurfaceView(surfaceView)
            field = value
            value?.addListener(playerListener)
            value?.setVideoSurfaceView(surfaceView)
        }

    private val playerListener = PlayerListener()

    /**
     * Stays at -1 until the first ready state, then holds the player's duration from that moment;
     * later ready states leave it unchanged.
     */
    var duration = -1L
    var showBuffering: Boolean = true
        set(value) {
            field = value
            updateBufferingVisibility()
        }

    /**
     * The JVM name differs from the setter Kotlin generates for the showBuffering property, which
     * this function would otherwise clash with.
     */
    @JvmName("setShowBufferingState")
    fun setShowBuffering(show: Boolean) {
        showBuffering = show
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_exo_player_view, this)
        setBackgroundColor(Color.BLACK)

        contentFrame = requireViewById(R.id.exo_content_frame)
        shutter = requireViewById(R.id.exo_shutter)
        bufferingIndicator = findViewById(R.id.buffering)

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomExoPlayerView,
            0,
            0
        )

        // When aspect_ratio_fill is true, zoom mode fills the frame by cropping; the default fits
        // the whole video inside it.
        val resizeMode = try {
            val isAspectRatioFill = attributes.getBoolean(
                R.styleable.CustomExoPlayerView_aspect_ratio_fill,
                false,
            )
            if (isAspectRatioFill) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            else AspectRatioFrameLayout.RESIZE_MODE_FIT
        } finally {
            attributes.recycle()
        }

        contentFrame.resizeMode = resizeMode

        surfaceView = SurfaceView(context)
        surfaceView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Index 0 puts the surface beneath the frame's other children.
        contentFrame.addView(surfaceView, 0)

        subtitleView = requireViewById(R.id.exo_subtitles)
        subtitleView.setUserDefaultStyle()
        // Yellow text on a transparent background and window with a black edge replaces the user
        // style set just before; the text size still follows the user default.
        subtitleView.setStyle(
            CaptionStyleCompat(
                Color.YELLOW,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                1,
                Color.BLACK,
                Typeface.DEFAULT
            )
        )
        subtitleView.setUserDefaultTextSize()

        val primaryStateList = ColorStateList.valueOf(primaryColorHelper.primaryColor)
        bufferingIndicator!!.indeterminateTintList = primaryStateList
    }

    /**
     * A null player makes both checks false, so the indicator is gone.
     */
    private fun updateBufferingVisibility() {
        // Playback states 2 (buffering) and 1 (idle) show the indicator
        bufferingIndicator?.visibility = if ((player?.playbackState == 2 ||
                player?.playbackState == 1) &&
                showBuffering
        ) View.VISIBLE else View.GONE
    }

    inner class PlayerListener : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // The display ratio is width times pixel ratio over height, so 1920x1080 with square
            // pixels gives about 1.78; a zero side falls back to 1.
            val pixelWidthHeightRatio = if (videoSize.width == 0 || videoSize.height == 0) {
                1F
            } else {
                videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height.toFloat()
            }
            contentFrame.setAspectRatio(pixelWidthHeightRatio)
        }

        /**
         * The ended state returns before the visibility update, so the indicator keeps its last
         * state; every other state refreshes it.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            when (state) {
                // ready
                3 -> {
                    if (duration == -1L) {
                        duration = player!!.getDuration()
                    }
                }
                // ended
                4 -> return
            }
            updateBufferingVisibility()
        }

        override fun onCues(cueGroup: CueGroup) {
            subtitleView.setCues(cueGroup.cues)
        }

        /**
         * INVISIBLE hides the shutter but keeps its layout space.
         */
        override fun onRenderedFirstFrame() {
            shutter.visibility = View.INVISIBLE
        }
    }
}
