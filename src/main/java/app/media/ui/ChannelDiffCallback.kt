/*
 * Compares the adapter's current channels with a new list for DiffUtil, matching items by id and
 * contents by equality. It reads adapter.channels as the old list, so the adapter must still hold
 * the old data while the diff runs.
 */
package app.media.ui

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.melbelia.common.domain.model.MediaChannel

class ChannelDiffCallback(
    private val adapter: ChannelAdapter,
    private val newChannels: List<MediaChannel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return adapter.channels.size
    }

    override fun getNewListSize(): Int {
        return newChannels.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.channels[oldItemPosition].id == newChannels[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newChannels[newItemPosition] == adapter.channels[oldItemPosition]
    }

    /**
     * DiffUtil asks for this only for same-id items whose contents differ. An unchanged imageUrl
     * gives an empty bundle, which ChannelAdapter turns into a full rebind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newChannel = newChannels[newItemPosition]
        val oldChannel = adapter.channels[oldItemPosition]

        // Only the image is diffed; an empty bundle triggers a full rebind
        val bundle = Bundle()
        if (newChannel.imageUrl != oldChannel.imageUrl) {
            bundle.putString("image", newChannel.imageUrl)
        }
        return bundle
    }
}
