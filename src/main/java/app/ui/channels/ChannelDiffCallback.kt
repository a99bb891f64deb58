/*
 * Compares the adapter's current itemList with a new channel list for DiffUtil: items match by id,
 * contents by equality, and a changed image URL is sent as a Bundle payload. It reads
 * oldAdapter.itemList live, so that list must not change until the diff is computed.
 */
package app.ui.channels

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.melbelia.common.domain.model.MediaChannel

/**
 * ChannelDiffCallback - DiffUtil callback для сравнения каналов.
 */
class ChannelDiffCallback(
    val oldAdapter: ChannelAdapter,
    val newList: List<MediaChannel>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldAdapter.itemList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldAdapter.itemList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = newList[newItemPosition] == oldAdapter.itemList[oldItemPosition]

    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Any? {
        val new = newList[newItemPosition]
        val old = oldAdapter.itemList[oldItemPosition]

        // When only other fields differ, the Bundle stays empty, which makes ChannelAdapter fall
        // back to a full bind.
        return Bundle().apply {
            // Если изменилась ссылка на изображение, сохраняем её в ключе "image".
            if (new.imageUrl != old.imageUrl) putString("image", new.imageUrl)
        }
    }
}
