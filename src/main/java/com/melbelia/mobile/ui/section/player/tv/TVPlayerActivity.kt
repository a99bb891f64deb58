/*
 * Hosts live TV playback by filling in what BaseTVPlayerActivity asks for: the launch arguments,
 * the view wrappers for its overlays and controls, and a channel selector fragment. Launch
 * arguments are read once from the intent extras, and each view binding is inflated once on first
 * use; the wrapper getters then build new wrapper objects over those same views on every call. In
 * onCreate the activity subscribes to TVPlayerSharedViewModel, passing live-channel requests to
 * playerViewModel and finishing on any generic event. A geo-block hands off to GeoBlockedActivity
 * and closes the player.
 */
package com.melbelia.mobile.ui.section.player.tv

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.section.player.base.tv.BaseTVPlayerActivity
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.geoblocked.GeoBlockedActivity
import com.melbelia.mobile.ui.section.player.channelselector.ScrollablePlayerChannelsFragment
import com.melbelia.mobile.ui.view.SmallTextHeaderView
import com.melbelia.mobile.cablecolor.databinding.ContinueWatchingBinding
import com.melbelia.mobile.cablecolor.databinding.ErrorViewBinding
import com.melbelia.mobile.cablecolor.databinding.LayoutTvPlayerLiveInfoBinding as LiveInfoBinding
import com.melbelia.mobile.cablecolor.databinding.PlayerControlsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.livechannel.LiveInfoViewWrapper
import app.livechannel.PlayerContinueWatchingViewWrapper
import app.livechannel.PlayerControlsWrapper
import app.livechannel.PlayerErrorWrapper
import playitem.PlayItemChecks
import tracking.ResumeTracker

class TVPlayerActivity : BaseTVPlayerActivity() {
    private val preferredHeight = 720

    /**
     * Parsed once, on first access; when the intent has no extras this stays null, so castItem,
     * channelId, currentEvent and epgItem all return null.
     */
    private val args: TVPlayerActivityArgs? by lazy {
        if (intent?.extras != null) TVPlayerActivityArgs.fromBundle(intent.extras!!) else null
    }

    val playerControlsBinding: PlayerControlsBinding by lazy {
        PlayerControlsBinding.inflate(layoutInflater)
    }

    val liveInfoBinding: LiveInfoBinding by lazy {
        // Inflated with no parent and not attached, so the root has no parent layout params until
        // something else adds it to a container.
        val view = layoutInflater.inflate(R.layout.layout_tv_player_live_info, null, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.channel_icon
        // A failed lookup leaves the run block early with id still set to the view that was
        // missing; guide_end, guide_start, header, program_name_barrier and status are only
        // checked for presence and are not passed to the binding.
        run {
            val channelIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.channel_name
            val channelName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.guide_end
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guide_start
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.header
            ViewBindings.findChildViewById<SmallTextHeaderView>(view, id) ?: return@run
            id = R.id.live_name
            val liveName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.live_progress
            val liveProgress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.live_time
            val liveTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.next_name
            val nextName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.next_progress
            val nextProgress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.next_time
            val nextTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.program_name_barrier
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@run
            id = R.id.status
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            // return@lazy leaves the whole initializer, so the throw below runs only after a
            // failed lookup; the cast requires the layout root to be a ConstraintLayout, otherwise
            // it throws ClassCastException.
            return@lazy LiveInfoBinding(
                view as ConstraintLayout,
                channelIcon,
                channelName,
                liveName,
                liveProgress,
                liveTime,
                nextName,
                nextProgress,
                nextTime
            )
        }
        // For example, if live_time is missing, id was set to R.id.live_time just before the
        // failed lookup, so the message carries that view's full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private val errorViewBinding: ErrorViewBinding by lazy {
        ErrorViewBinding.inflate(layoutInflater)
    }

    private val continueWatchingViewBinding: ContinueWatchingBinding by lazy {
        ContinueWatchingBinding.inflate(layoutInflater)
    }

    /**
     * The wrapper is new on each access, but the binding is lazy, so every wrapper points at the
     * same inflated views.
     */
    override val continueWatchingView: PlayerContinueWatchingViewWrapper get() {
        return PlayerContinueWatchingViewWrapper(
            continueWatchingViewBinding.root,
            continueWatchingViewBinding.exit,
            continueWatchingViewBinding.continueWatching
        )
    }

    override val errorView: PlayerErrorWrapper get() {
        return PlayerErrorWrapper(
            errorViewBinding.root,
            errorViewBinding.exit,
            errorViewBinding.retry
        )
    }

    override val playbackId: Int? get() {
        return preferredHeight
    }

    /**
     * The arguments are positional, so their order must follow PlayerControlsWrapper's
     * constructor; swapping two views of the same type would still compile but wire them to the
     * wrong roles.
     */
    override val playerControls: PlayerControlsWrapper get() {
        return with(playerControlsBinding) {
            PlayerControlsWrapper(
                root,
                playPause,
                forward,
                backward,
                progress,
                restart,
                liveButton,
                subtitlesButton,
                subtitlesSelector,
                channelIcon,
                channelName,
                programName,
                nextProgramName,
                nextProgramTitle,
                statusIcon,
                statusText,
                startTime,
                endTime,
                header,
                closeButton,
                castButton,
                eventStats
            )
        }
    }

    override fun isMediaPlayer(): Boolean {
        return true
    }

    override fun onSetUpRequested() {
        PlayItemChecks.check(this)
    }

    override fun showGeoBlock() {
        // Finishing after the start removes the player from the back stack, so Back on the
        // geo-block screen does not return to playback.
        startActivity(Intent(this, GeoBlockedActivity::class.java))
        finish()
    }

    override val castItem: CastItem? get() {
        return args?.castItem
    }

    override val channelId: String? get() {
        return args?.channelId
    }

    override val currentEvent: Event? get() {
        return args?.event
    }

    override val epgItem: PlayEPGItem? get() {
        return args?.playEpgItem
    }

    /**
     * channelName is passed last here although it comes second in the binding, so the order
     * follows LiveInfoViewWrapper's constructor, not the layout.
     */
    override val overlayBinding: LiveInfoViewWrapper get() {
        return LiveInfoViewWrapper(
            liveInfoBinding.root,
            liveInfoBinding.channelIcon,
            liveInfoBinding.liveName,
            liveInfoBinding.liveTime,
            liveInfoBinding.liveProgress,
            liveInfoBinding.nextName,
            liveInfoBinding.nextTime,
            liveInfoBinding.nextProgress,
            liveInfoBinding.channelName
        )
    }

    override fun createChannelSelectorFragment(currentChannelId: String): ScrollablePlayerChannelsFragment {
        return ScrollablePlayerChannelsFragment().apply {
            // The fragment gets the current channel only through this key, so the key must match
            // the one the fragment reads.
            arguments = bundleOf(
                "current_channel_id" to currentChannelId
            )
        }
    }

    /**
     * Resolved through Koin on first access, which here is in onCreate.
     */
    private val sharedViewModel: TVPlayerSharedViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each live-channel request is forwarded to the base class's playerViewModel.
        sharedViewModel.playLiveChannelEvents.observe(this, playerViewModel::onPlayLiveChannel)
        // The event's value is ignored, and any emission closes the player.
        sharedViewModel.genericEvents.observe(this) { finish() }
        // Scaling enlarges the cast button by 25 percent around its pivot without changing its
        // layout bounds; this access also inflates the controls binding if it was not used yet.
        playerControlsBinding.castButton.scaleX = 1.25F
        playerControlsBinding.castButton.scaleY = 1.25F
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the base class has finished its own onResume work.
        ResumeTracker.track(this)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
