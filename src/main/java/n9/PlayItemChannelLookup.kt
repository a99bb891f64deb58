package n9

import com.melbelia.common.ui.model.PlayItem

/**
 * An archive item is served from its channel's host, found by the channel's EPG sync.
 */
fun PlayItem.needsChannelLookup(): Boolean = isArchive && channelName != null
