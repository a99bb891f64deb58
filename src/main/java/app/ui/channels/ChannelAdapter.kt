/*
 * Shows media channels as image tiles in a RecyclerView, loading each image with Glide and
 * reporting the channel id on click. The adapter keeps its own itemList, which ChannelDiffCallback
 * reads as the old list, so that list must still hold the old items while a diff is computed.
 * Binds with a non-empty Bundle payload refresh only the image; all other binds redraw the whole
 * tile.
 */
package app.ui.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewChannelItemBinding

/**
 * Адаптер списка каналов.
 * @param onItemClick обработчик клика по плитке канала
 */
class ChannelAdapter(val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {
    val itemList = ArrayList<MediaChannel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChannelViewHolder {
        val binding =
            ViewChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int,
    ) {
        val item = itemList[position]
        // The listener captures this item's id at bind time, so a recycled holder reports the
        // channel it was last bound to.
        holder.binding.root.setOnClickListener {
            onItemClick(
                item.id
            )
        }
        holder.bindImage(item.imageUrl)

    }

    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read; if there is none or it is an empty Bundle, the full bind
        // runs instead.
        if (payloads.isNotEmpty() && !(payloads[0] as Bundle).isEmpty) {
            val b = payloads[0] as Bundle
            for (key in b.keySet()) {
                // Only the "image" key that ChannelDiffCallback writes is acted on; any other key
                // is ignored.
                if (key == "image")
                    holder.bindImage(b.getString(key))
            }
        } else
            onBindViewHolder(holder, position)
    }

    /**
     * ChannelViewHolder — ViewHolder для отображения плитки канала.
     */
    inner class ChannelViewHolder(
        val binding: ViewChannelItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Загружает изображение канала в ImageView с центровкой и скруглёнными углами.
         * @param url ссылка на изображение канала
         */
        fun bindImage(url: String?) {
            // The corner radius is read in pixels from a dimension resource and applied after
            // CenterCrop.
            Glide
                .with(binding.root.context)
                .load(url)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        binding.root.resources
                            .getDimensionPixelSize(R.dimen.home_channel_corners),
                    ),
                )
                .into(binding.thumbnail)
        }

    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
