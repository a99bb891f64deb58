/*
 * Builds a PlayItem from an EPG program, its channel, a base item and a fallback index.
 */
package app.player.contracts

import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.ui.model.PlayItem

interface ProgramPlayItemMapper {
    fun toPlayItem(program: EPGItem, channel: MediaChannel, item: PlayItem, fallbackIndex: Int): PlayItem
}
