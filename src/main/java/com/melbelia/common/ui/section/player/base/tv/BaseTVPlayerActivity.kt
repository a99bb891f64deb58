/*
 * Abstract TV-channel player screen built on the base player activity. Subclasses supply a channel
 * id and an optional EPG item, event and cast item. These are packed into a PlayerPlayItem and
 * passed, with the player wrapper and false, to the Koin-built TVPlayerViewModel. onCreate
 * attaches the subclass overlay, wires buttons to view-model calls and tints both overlay progress
 * bars. It then observes view-model LiveData to fill and show the overlay, add or remove the
 * channel selector fragment, enable the EPG button and hide TV-only controls.
 */
package com.melbelia.common.ui.section.player.base.tv

import android.os.Bundle
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melbelia.common.R
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.section.player.base.BasePlayerActivity
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.ui.section.player.channelselector.ScrollablePlayerChannelsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.livechannel.LiveInfoViewWrapper
import app.livechannel.PlayerPlayItem
import app.livechannel.PlayerControlsWrapper
import androidx.diffing.PrimaryColorHelper
import org.koin.android.ext.android.inject
import viewutil.makeGone
import viewutil.makeInvisible
import viewutil.makeVisible
import viewutil.setVisibilityState

abstract class BaseTVPlayerActivity : BasePlayerActivity() {

    abstract val channelId: String?
    open val epgItem: PlayEPGItem? get() = null
    open val currentEvent: Event? get() = null
    open val castItem: CastItem? get() = null

    final override fun isLiveContent() = false
    /**
     * Created lazily, so channelId, epgItem, castItem and currentEvent are read only on first
     * access and must be ready by then.
     */
    final override val viewModel: TVPlayerViewModel by viewModel {
        parametersOf(
            PlayerPlayItem(channelId, epgItem, castItem, currentEvent),
            playerWrapper,
            false
        )
    }

    // The base's wrappers and colour helper, under the names used here.
    private val playerControlsBinding: PlayerControlsWrapper get() = playerControls
    /**
     * Resolved from Koin only when .value is first read, here in onCreate.
     */
    private val seekBarStyle: Lazy<PrimaryColorHelper> = inject()
    override val playerViewModel: TVPlayerViewModel get() = viewModel

    companion object {
        /**
         * Progress value used to reset both bars and to pin the next-program bar.
         */
        const val DEFAULT_VALUE = 0
    }

    abstract fun createChannelSelectorFragment(currentChannelId: String): ScrollablePlayerChannelsFragment
    abstract val overlayBinding: LiveInfoViewWrapper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            // The overlay root is added as a child here, so it must not already have a parent or
            // addView throws.
            liveInfoContainer.addView(overlayBinding.root)
        }

        with(playerControlsBinding) {
            backToLive.setOnClickListener {
                viewModel.switchToLive()
            }
            // Layouts without a channels button just skip this listener.
            channelsButton?.setOnClickListener {
                viewModel.showChannelsSelector()
            }
        }

        with(overlayBinding) {
            seekBarStyle.value.bind(liveProgress)
            seekBarStyle.value.bind(nextProgress)
        }

        viewModel.liveInfo.observe(this) { epgInfo ->
            with(overlayBinding) {
                Glide.with(this@BaseTVPlayerActivity).load(epgInfo.liveChannelImage)
                    .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.player_icon_corner_radius)))
                    .into(channelIcon)

                liveTime.text = epgInfo.nowTime
                channelName?.text = epgInfo.liveChannelName

                val hasLiveInfo = epgInfo.hasLiveInfo

                if (hasLiveInfo) {
                    liveName.text = epgInfo.nowProgramName
                    // Set another value first so the new progress is always applied
                    liveProgress.progress = 1
                    // nowLivePercentage is expected in the bar's progress range.
                    liveProgress.progress = epgInfo.nowLivePercentage
                    makeVisible(liveProgress)
                    nextName.text = epgInfo.nextProgramName
                    makeVisible(nextTime)
                    makeVisible(nextProgress)
                    makeVisible(liveName)
                    makeVisible(liveTime)
                    // Same two-step write as above, so the next-program bar always reads 0.
                    nextProgress.progress = 1
                    nextProgress.progress = DEFAULT_VALUE
                } else {
                    // No live info: texts and progress are cleared, and the bars and next time
                    // become invisible. They keep their layout space rather than being gone.
                    liveName.text = null
                    liveProgress.progress = DEFAULT_VALUE
                    makeInvisible(liveProgress)
                    nextName.text = null
                    makeInvisible(nextTime)
                    nextProgress.progress = DEFAULT_VALUE
                    makeInvisible(nextProgress)
                }
                // Shown on every emission, whether or not live info exists; a later
                // liveInfoVisible value can hide it again.
                makeVisible(binding.liveInfoContainer)
            }
        }

        viewModel.liveInfoVisible.observe(this) { visible ->
            binding.liveInfoContainer.setVisibilityState(visible, false)
        }

        viewModel.channelSelectorStatus.observe(this) { info ->
            binding.channelSelectorContainer.setVisibilityState(info.visible, false)
            if (info.visible) {
                // Each visible emission puts in a fresh fragment for the given channel. The tag
                // lets the hide branch find it.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.channel_selector_container, createChannelSelectorFragment(info.currentChannelId), "channel_selector_fragment_tag")
                    .commit()
            } else {
                // If no fragment carries the tag, hiding does nothing.
                supportFragmentManager.findFragmentByTag("channel_selector_fragment_tag")?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
            }
        }

        viewModel.epgButtonEnabled.observe(this) { enabled ->
            playerControlsBinding.openEPG?.isEnabled = enabled
        }

        viewModel.hideTvControls.observe(this) {
            // Only true acts; a false emission does not bring the buttons back.
            if (it) {
                playerControlsBinding.run {
                    openEPG?.makeGone()
                    channelsButton?.makeGone()
                    // Both branches zero the subtitles button's right margin when its params are
                    // MarginLayoutParams. Only when there is no event stats button is its
                    // translationX also reset.
                    if (eventStatsButton == null) {
                        (subtitlesButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
                        subtitlesButton.translationX = 0f
                    } else {
                        (subtitlesButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
                    }
                }
            }
        }
    }
}
