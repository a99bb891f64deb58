package app.player.contracts

import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.ui.model.PlayItem

interface ProgramPlayItemMapper {
    /**
     * channel may be null, so the mapping cannot rely on channel data being present.
     */
    fun toPlayItem(program: EPGItem, channel: MediaChannel?, item: PlayItem, fallbackIndex: Int): PlayItem
}
