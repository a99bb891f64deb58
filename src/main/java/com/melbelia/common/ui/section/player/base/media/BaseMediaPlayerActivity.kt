/*
 * Base activity for playing a single media item rather than a live channel list. Subclasses supply
 * mediaItem and may override castItem, and both are passed with playerWrapper to a
 * MediaPlayerViewModel created through Koin. On creation it hides the EPG and channels buttons
 * when the layout has them, and clears the subtitles button's right margin.
 */
package com.melbelia.common.ui.section.player.base.media

import android.os.Bundle
import android.view.ViewGroup
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.section.player.base.BasePlayerActivity
import com.melbelia.common.ui.section.player.base.BasePlayerViewModel
import com.melbelia.common.util.cast.CastItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewutil.ViewUtils

abstract class BaseMediaPlayerActivity : BasePlayerActivity(){
    abstract val mediaItem: MediaItem?

    open val castItem: CastItem? get() {
        return null
    }

    /**
     * The view model is created lazily, so mediaItem and castItem are read on first access. The
     * view model throws if both are null, so a subclass must provide at least one of them.
     */
    override val viewModel: BasePlayerViewModel by viewModel<MediaPlayerViewModel> {
        parametersOf(mediaItem, castItem, playerWrapper)
    }

    override fun isLiveContent(): Boolean = true

    override fun onPlayerKeyPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerControlsBinding = playerControls
        playerControlsBinding.openEPG?.let {
            ViewUtils.makeGone(it)
        }

        playerControlsBinding.channelsButton?.let { ViewUtils.makeGone(it) }
        // Both branches zero the right margin. Only layouts without an event stats button also
        // reset the subtitles button's horizontal translation.
        playerControlsBinding.subtitlesButton.apply {
            if (playerControlsBinding.eventStatsButton != null) {
                val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.rightMargin = 0
            } else {
                val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.rightMargin = 0
                translationX = 0f
            }
        }
    }
}
