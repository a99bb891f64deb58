/*
 * Dynamic rows list used inside the TV player to pick a channel.
 */
package com.melbelia.mobile.ui.section.player.channelselector

import com.melbelia.mobile.ui.section.dynamicrows.DynamicRowsFragment
import com.melbelia.mobile.ui.section.player.tv.TVPlayerSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.livechannel.PlayLiveChannel

class PlayerChannelsFragment : DynamicRowsFragment() {

    private val viewModel: TVPlayerSharedViewModel by sharedViewModel()

    /**
     * Instead of opening a new player, the pick becomes a PlayLiveChannel event on the view model
     * shared with the hosting activity.
     */
    override fun handleOpenPlayer(channelId: String) {
        viewModel.playLiveChannelEvents.value = PlayLiveChannel(channelId)
    }
}
