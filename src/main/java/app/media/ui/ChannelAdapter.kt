/*
 * Shows channels in a RecyclerView grid, loading each cell's image with Glide and passing the
 * channel id to onItemClick on tap. The public channels list feeds the adapter and is also the old
 * list that ChannelDiffCallback reads, so it must be replaced only after the diff is computed.
 * Partial binds take that callback's Bundle payload and reload just the image when it has an
 * "image" key.
 */
package app.media.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewChannelItemGridBinding

class ChannelAdapter(
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    /**
     * This list is mutable and shared with the diff callback, and item count and positions come
     * straight from it.
     */
    val channels: ArrayList<MediaChannel> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(
            binding = ViewChannelItemGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = channels[position]

        // The listener captures this channel's id when the cell is fully bound.
        holder.binding.root.setOnClickListener { onItemClick(channel.id) }

        holder.loadImage(channel.imageUrl)
    }

    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload bundle only carries changed fields, so only the image is reloaded
        if (payloads.isNotEmpty() && (payloads[0] as Bundle).isEmpty.not()) {
            // Only the first payload is read, and only its "image" key acts: a bundle with
            // image="b.png" reloads that URL and keeps the click listener set earlier.
            val bundle = payloads[0] as Bundle

            for (key in bundle.keySet()) {
                if (key == "image") {
                    val image = bundle.getString(key)
                    holder.loadImage(image)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    inner class ChannelViewHolder(
        val binding: ViewChannelItemGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The url may be null. Cropping runs before rounding, with the radius taken from
         * resources, so the corners follow the cropped shape.
         */
        fun loadImage(url: String?) {
            with(binding) {
                Glide.with(root.context)
                    .asDrawable()
                    .load(url)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            root.resources.getDimensionPixelSize(
                                R.dimen.home_channel_corners
                            )
                        )
                    )
                    .into(channelImage)
            }
        }
    }
}
