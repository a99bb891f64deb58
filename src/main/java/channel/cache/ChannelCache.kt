/*
 * Stores, returns and clears a channel list; getChannels may return null.
 */
package channel.cache

import com.melbelia.common.domain.model.MediaChannel

interface ChannelCache {
    fun clear()
    fun getChannels(): List<MediaChannel>?
    fun setChannels(channels: List<MediaChannel>)
}
