package com.melbelia.mobile.ui.section.home.events

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.media.ui.OpenMediaDetailArgs
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.mobile.cablecolor.R
import app.media.ui.OpenTvPlayerArgs

/**
 * The home graph's actions as the events dashboard names them.
 */
object HomeFragmentDirections {

    /** The search screen reads no arguments, so the two the dashboard passes are not carried. */
    fun openSearch(query: String?, genre: String?): NavDirections = ActionOnlyNavDirections(R.id.open_search)

    fun openEventDetail(mediaItem: MediaItem?, event: Event?): NavDirections = OpenMediaDetailArgs(mediaItem, event)

    fun openChannel(channelId: String?): NavDirections = OpenTvPlayerArgs(channelId = channelId)
}
