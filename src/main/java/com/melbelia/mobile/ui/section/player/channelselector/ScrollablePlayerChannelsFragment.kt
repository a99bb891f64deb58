/*
 * Scrollable channel picker shown over the TV player, built from the "home" rows with a small
 * header. It shares the player's view model and hands each row section to a
 * PlayerChannelsFragment.
 */
package com.melbelia.mobile.ui.section.player.channelselector

import androidx.core.os.bundleOf
import com.melbelia.mobile.ui.model.MobileDynamicRowScreenConfig
import com.melbelia.mobile.ui.section.dynamicrows.DynamicRowsFragment
import com.melbelia.mobile.ui.section.dynamicrows.ScrollableDynamicRowsFragment
import com.melbelia.mobile.ui.section.player.tv.TVPlayerSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ScrollablePlayerChannelsFragment : ScrollableDynamicRowsFragment() {

    override val rowId = "home"

    override val title: String? = null

    override val headerVisible = false

    override val smallHeaderVisible = true

    private val viewModel: TVPlayerSharedViewModel by sharedViewModel()

    /**
     * Back clears the shared generic event rather than running default handling.
     */
    override val onBackPressed: (() -> Unit)? = {
        viewModel.genericEvents.value = null
    }

    /**
     * Read lazily, because arguments are only available once attached. A missing
     * "current_channel_id" throws through the not-null assertion.
     */
    private val currentChannelId: String by lazy { requireArguments().getString("current_channel_id")!! }

    override fun createRowsFragment(configId: String): DynamicRowsFragment {
        // The config limits rows to channels and carries the current channel id, so picks go
        // through the shared view model.
        return PlayerChannelsFragment().apply {
            arguments = bundleOf(
                "dynamic_row_fragment_config" to MobileDynamicRowScreenConfig(
                    dynamicId = configId,
                    showOnlyChannels = true,
                    currentChannelId = currentChannelId
                )
            )
        }
    }
}
