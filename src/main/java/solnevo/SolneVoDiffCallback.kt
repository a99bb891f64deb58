/*
 * Compares the adapter's current items with a new list for DiffUtil. Rows are matched by channelId
 * and compared with ==. When a row is matched but not equal, it is described by a Bundle holding
 * only the fields that changed. SolneVoAdapter's payload bind reads that Bundle key by key, so the
 * key names here must match the ones it checks.
 */
package solnevo

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.livechannel.ChannelNowItem

class SolneVoDiffCallback(
    val adapter: SolneVoAdapter,
    val newItems: List<ChannelNowItem>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].channelId ==
                newItems[newItemPosition].channelId

    /**
     * DiffUtil calls this only for items matched by channelId whose contents differ. If the
     * difference lies outside the five fields checked below, the Bundle stays empty and the
     * adapter does a full bind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val oldItem = adapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]

        Bundle().apply {
            if (newItem.title != oldItem.title) {
                putString("title", newItem.title)
            }

            // Both dates are written whenever either one changes, because the adapter updates the
            // air time only when start_date and end_date arrive together.
            if (newItem.startDate != oldItem.startDate ||
                newItem.endDate != oldItem.endDate
            ) {
                putString("start_date", newItem.startDate)
                putString("end_date", newItem.endDate)
            }

            if (newItem.image != oldItem.image) {
                putString("image", newItem.image)
            }

            if (newItem.channelImage != oldItem.channelImage) {
                putString("channel_image", newItem.channelImage)
            }

            if (newItem.progress != oldItem.progress) {
                putInt("progress", newItem.progress ?: 0)
            }

            // This returns from getChangePayload itself, not just from the apply block.
            return this
        }
    }

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = adapter.items.size
}
