/*
 * Holds the channel list in a field; getChannels returns null until setChannels runs, and again
 * after clear.
 */
package channel.cache

import com.melbelia.common.domain.model.MediaChannel

class ChannelCacheImpl : ChannelCache {

    private var channels: List<MediaChannel>? = null
    /**
     * Emptied by clear along with the channel list.
     */
    private val pendingById = LinkedHashMap<String, Any?>()

    override fun clear() {
        channels = null
        pendingById.clear()
    }

    override fun getChannels(): List<MediaChannel>? = channels

    override fun setChannels(channels: List<MediaChannel>) {
        this.channels = channels
    }
}
