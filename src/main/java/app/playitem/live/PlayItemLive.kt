package app.playitem.live

import com.melbelia.common.ui.model.PlayItem

/**
 * A TV item (live or from the channel's archive), as opposed to a film or series.
 */
fun PlayItem.isLive(): Boolean = type == null
