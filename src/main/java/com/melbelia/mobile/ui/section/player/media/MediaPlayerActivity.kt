/*
 * Mobile screen for playing a media item, filling in the views and inputs that
 * BaseMediaPlayerActivity asks for. Controls, error and continue-watching layouts are each
 * inflated once and wrapped on demand. The item to play comes from intent extras, either as
 * "media_item" through MediaPlayerActivityArgs or as a parcelable "cast_item". Geo-blocking swaps
 * this screen for GeoBlockedActivity.
 */
package com.melbelia.mobile.ui.section.player.media

import activity.ActivityResumeHelper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import checks.PlayItemChecks
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.section.player.base.media.BaseMediaPlayerActivity
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.ui.section.geoblocked.GeoBlockedActivity
import com.melbelia.mobile.cablecolor.databinding.ContinueWatchingBinding
import com.melbelia.mobile.cablecolor.databinding.ErrorViewBinding
import com.melbelia.mobile.cablecolor.databinding.PlayerControlsBinding
import app.livechannel.PlayerContinueWatchingViewWrapper
import app.livechannel.PlayerControlsWrapper
import app.livechannel.PlayerErrorWrapper

class MediaPlayerActivity : BaseMediaPlayerActivity() {

    private val preferredHeight = 720

    /**
     * playbackId reuses the 720 value held in preferredHeight.
     */
    override val playbackId: Int? = preferredHeight

    /**
     * The binding is lazy, so the layout inflates once. The getter below builds a new wrapper on
     * each access, but every wrapper points at these same views.
     */
    private val playerControlsBinding by lazy { PlayerControlsBinding.inflate(layoutInflater) }
    /**
     * The slot after channelIcon is passed null because this layout has no view for it.
     */
    override val playerControls: PlayerControlsWrapper
        get() = PlayerControlsWrapper(
            playerControlsBinding.root,
            playerControlsBinding.playPause,
            playerControlsBinding.forward,
            playerControlsBinding.backward,
            playerControlsBinding.progress,
            playerControlsBinding.restart,
            playerControlsBinding.liveButton,
            playerControlsBinding.subtitlesButton,
            playerControlsBinding.subtitlesSelector,
            playerControlsBinding.channelIcon,
            null,
            playerControlsBinding.programName,
            playerControlsBinding.nextProgramName,
            playerControlsBinding.nextProgramTitle,
            playerControlsBinding.statusIcon,
            playerControlsBinding.statusText,
            playerControlsBinding.startTime,
            playerControlsBinding.endTime,
            playerControlsBinding.header,
            playerControlsBinding.closeButton,
            playerControlsBinding.castButton,
            playerControlsBinding.eventStats
        )

    private val errorViewBinding by lazy { ErrorViewBinding.inflate(layoutInflater) }
    override val errorView: PlayerErrorWrapper
        get() = PlayerErrorWrapper(
            errorViewBinding.root,
            errorViewBinding.exit,
            errorViewBinding.retry
        )

    private val continueWatchingViewBinding by lazy { ContinueWatchingBinding.inflate(layoutInflater) }
    override val continueWatchingView: PlayerContinueWatchingViewWrapper
        get() = PlayerContinueWatchingViewWrapper(
            continueWatchingViewBinding.root,
            continueWatchingViewBinding.exit,
            continueWatchingViewBinding.continueWatching
        )

    override fun onSetUpRequested() {
        PlayItemChecks.check(this)
    }

    override fun showGeoBlock() {
        // Finishing after the start means Back from the geo-block screen does not return to the
        // player.
        startActivity(Intent(this, GeoBlockedActivity::class.java))
        finish()
    }

    /**
     * From API 33 the typed getParcelable is used. Older versions read an untyped Parcelable and
     * safe-cast it, so a value of another type gives null.
     */
    override val castItem: CastItem?
        get() = intent?.extras
            ?.let { if (Build.VERSION.SDK_INT >= 33) it.getParcelable("cast_item", CastItem::class.java) else it.getParcelable<Parcelable>("cast_item") as? CastItem }

    override val mediaItem: MediaItem?
        get() = intent?.extras
            ?.takeIf { it.containsKey("media_item") }
            ?.let { MediaPlayerActivityArgs.fromBundle(it).mediaItem }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and scales the cast button to 125% on both axes.
        playerControlsBinding.castButton.apply {
            scaleX = 1.25f
            scaleY = 1.25f
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityResumeHelper.onActivityResumed(this)
    }
}
