/*
 * Displays a list of ChannelNowItem entries as cards showing a cover image, channel icon, title,
 * air time and progress. onCreateViewHolder inflates the card layout, binds its six child views by
 * hand and, in row layout, resizes the card; onBindViewHolder then fills the holder from items.
 * When a diff supplies a Bundle payload, only the changed fields are rebound, using the same
 * holder helpers as a full bind. All images load through Glide, mostly via the holder's loadImage
 * extension, and each fully bound root view is tagged with its adapter position.
 */
package solnevo

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melbelia.common.ui.view.AspectRatioImageView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewNowOnTvItemBinding
import androidx.viewbinding.ViewBindings
import app.livechannel.ChannelNowItem
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.diffing.FillColorBitmapTransformation
import androidx.diffing.PrimaryColorHelper
import viewutil.ImageUrlUtils
import viewutil.ViewUtils

class SolneVoAdapter(
    val primaryColorHelper: PrimaryColorHelper,
    val callback: (String) -> Unit,
    val rowLayout: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * SolneVoDiffCallback reads this list as the old list, so it must keep the previous items
     * until the diff has been computed.
     */
    val items = arrayListOf<ChannelNowItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SolneVoViewHolder).let {
            // The position indexes the current items list, and the helpers called here are the
            // same ones the payload path uses, so a full bind and a partial bind set each field
            // the same way.
            val item = items[position]
            it.bindChannelImage(item.channelImage)
            // The channel image is passed as the fallback that bindCover shows when the item has
            // no cover image.
            it.bindCover(item.image, item.channelImage)
            it.binding.title.text = item.title
            it.bindAirTime(item.startDate, item.endDate)
            it.bindProgress(item.progress)

            it.binding.root.setOnClickListener(ChannelClickListener(this, 0, item))
            // The shadow overlay is reloaded on every full bind with the same corner radius as the
            // cover, so its rounded edges line up with the cover's.
            Glide.with(it.binding.gradient)
                .load(R.drawable.shadow_cover)
                .transform(
                    RoundedCorners(
                        it.binding.gradient.resources.getDimensionPixelSize(
                            R.dimen.media_item_corner_radius
                        )
                    )
                )
                .into(it.binding.gradient)
            // The tag lets the page callback find the item view again
            it.binding.root.tag = it.bindingAdapterPosition
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Throws ClassCastException for any other holder type; onCreateViewHolder only creates
        // SolneVoViewHolder.
        holder as SolneVoViewHolder
        // A non-empty diff payload only updates the fields it names
        if (payloads.isNotEmpty() && (payloads[0] as Bundle).isEmpty.not()) {
            // Only the first payload is examined. Each key in it names one field changed by
            // SolneVoDiffCallback, and any key not checked below is ignored.
            val bundle = payloads[0] as Bundle
            bundle.keySet().forEach { key ->
                if (key == "title") {
                    (holder as SolneVoViewHolder).binding.title.text = bundle.getString(key)
                }
                if (key == "image") {
                    (holder as SolneVoViewHolder).bindCover(bundle.getString(key), null)
                }
                if (key == "channel_image") {
                    (holder as SolneVoViewHolder).bindChannelImage(bundle.getString(key))
                }
                // Progress arrives as a plain int, so a new item with null progress reaches
                // bindProgress as 0 rather than null.
                if (key == "progress") {
                    (holder as SolneVoViewHolder).bindProgress(bundle.getInt(key, 0))
                }
                // The air time needs both ends. SolneVoDiffCallback always writes start_date and
                // end_date together, and since the end_date key triggers nothing on its own, the
                // text is set once per bundle.
                if (key == "start_date" && bundle.containsKey("end_date")) {
                    holder.bindAirTime(bundle.getString("start_date"), bundle.getString("end_date"))
                }
            }
        } else {
            // A missing payload, or an empty Bundle (produced when no tracked field changed),
            // falls back to the full bind.
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_now_on_tv_item, parent, false)

        // Every child view is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

        // Each cast accepts null, so a missing id reaches missingView and reports its resource
        // name instead of failing inside the cast.
        val cover = ViewBindings.findChildViewById(view, R.id.cover) as AspectRatioImageView? ?: missingView(R.id.cover)
        val gradient = ViewBindings.findChildViewById(view, R.id.gradient) as AppCompatImageView? ?: missingView(R.id.gradient)
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as AppCompatImageView? ?: missingView(R.id.icon)
        val progress = ViewBindings.findChildViewById(view, R.id.progress) as ProgressBar? ?: missingView(R.id.progress)
        val time = ViewBindings.findChildViewById(view, R.id.time) as TextView? ?: missingView(R.id.time)
        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView? ?: missingView(R.id.title)
        // The root view is cast to ConstraintLayout, so the item layout's root must be one.
        val binding = ViewNowOnTvItemBinding(
            view as ConstraintLayout,
            cover,
            gradient,
            icon,
            progress,
            time,
            title
        )

        return SolneVoViewHolder(binding).apply {
            // This is applied once per holder at creation, so recycled holders keep it without any
            // work in onBindViewHolder.
            primaryColorHelper.applyPrimaryColor(binding.progress)

            if (rowLayout) {
                val width = view.context.resources.getDimensionPixelSize(
                    R.dimen.media_list_row_item_width
                )
                // The height is a fixed 0.61 of the row width, truncated; for example, a width of
                // 300 px gives 183 px.
                val height = (width * 0.61).toInt()

                // The root and the cover get the same size, so in row layout the cover fills the
                // whole card.
                val layoutParams = view.layoutParams
                layoutParams.width = width
                layoutParams.height = height

                binding.cover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = width
                    this.height = height
                }

                // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                binding.time.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.resources.getDimension(R.dimen.text_size_12)
                )
            }
        }
    }

    inner class SolneVoViewHolder(
        val binding: ViewNowOnTvItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindChannelImage(channelImage: String?) {
            binding.icon.loadImage(
                channelImage,
                binding.root.resources.getDimensionPixelSize(R.dimen.home_channel_corners),
                centerCrop = true
            )
        }

        /**
         * With a cover URL, the image is requested cropped to a 1.8 aspect ratio and then
         * center-cropped. Without one, the channel image is shown uncropped, with
         * FillColorBitmapTransformation in place of the crop.
         */
        fun bindCover(image: String?, channelImage: String?) {
            if (image != null) {
                binding.cover.loadImage(
                    ImageUrlUtils.withCropParams(url = image, ar = 1.8),
                    binding.root.resources.getDimensionPixelSize(R.dimen.media_item_corner_radius),
                    centerCrop = true
                )
            } else { // use channel image
                binding.cover.loadImage(
                    channelImage,
                    binding.root.resources.getDimensionPixelSize(R.dimen.media_item_corner_radius),
                    centerCrop = false
                )
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindAirTime(start: String?, end: String?) {
            // A range is shown only when both ends are known: "20:00" and "21:30" give "20:00 -
            // 21:30". If either is null, the text is cleared.
            binding.time.text = if (start == null || end == null) {
                null
            } else {
                "$start - $end"
            }
        }

        fun bindProgress(progress: Int?) {
            // The bar is reset to 0 before the new value is set, and a null progress is shown as
            // 0.
            binding.progress.progress = 0
            binding.progress.progress = progress ?: 0
            // The visibility state passed to ViewUtils is false exactly when progress is null.
            ViewUtils.setVisibilityState(binding.progress, progress != null, true)
        }

        fun AppCompatImageView.loadImage(
            url: String?,
            corners: Int,
            centerCrop: Boolean,
        ) {
            // Order matters: Glide applies the transformations in sequence, so the crop or fill
            // runs first and the rounded corners are cut from its result.
            val bitmapTransformations = buildList<BitmapTransformation> {
                if (centerCrop) {
                    add(CenterCrop())
                } else {
                    add(FillColorBitmapTransformation())
                }
                add(RoundedCorners(corners))
            }

            // into(this) replaces any earlier request on the same view, so a recycled holder does
            // not show an image from its previous item once rebound.
            Glide.with(this)
                .asDrawable()
                .load(url)
                .transform(*bitmapTransformations.toTypedArray())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }
    }
}
