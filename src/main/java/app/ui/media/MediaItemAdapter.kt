/*
 * Displays media items as cover-and-title cells in a RecyclerView, optionally padded with shimmer
 * placeholders so a grid's last row is complete. submitItems wraps each MediaItem in a
 * MediaItemKey, appends IdKey placeholders sized from an attached GridLayoutManager's span count,
 * diffs the result against the current list with DiffUtil and dispatches the changes to this
 * adapter. Title and cover edits travel as Bundle payloads that the payload-aware onBindViewHolder
 * applies field by field. The attached RecyclerView is tracked through the attach and detach
 * callbacks so placeholder sizing can reach its layout manager.
 */
package app.ui.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.ui.view.AspectRatioImageView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewMediaItemBinding as MediaItemBinding
import androidx.diffing.IdKey
import androidx.diffing.MediaItemKey
import androidx.diffing.StableIdKey
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melbelia.mobile.cablecolor.databinding.ViewMediaItemShimmerLoadingBinding as ShimmerItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import viewutil.ViewUtils.setVisibilityState as setVisibility

/**
 * @param fillPlaceholders Append placeholder items to enforce item alignment for GridLayoutManager
 * @param fillWidth Make the cover fill the available width or use the fixed row item width
 * @param showTitle Use the compact single line title style
 * @param onItemClick Invoked with the [MediaItem] when an item is clicked
 */
class MediaItemAdapter(
    private val fillPlaceholders: Boolean,
    private val fillWidth: Boolean,
    private val showTitle: Boolean,
    private val onItemClick: (MediaItem) -> Unit
) : RecyclerView.Adapter<MediaItemAdapter.ViewHolder>() {
    /**
     * Non-null only while attached; submitItems reads its layout manager, so items submitted
     * before attachment or after detachment get no placeholders.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Backing list of MediaItemKey entries and IdKey placeholders built by submitItems; every
     * position the adapter hands out indexes into it.
     */
    private val items: MutableList<StableIdKey> = ArrayList()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * MediaItemKey entries map to MediaItemViewHolder.viewType, which is 0; everything else maps
     * to 1, which onCreateViewHolder sends to its shimmer branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MediaItemKey -> MediaItemViewHolder.viewType
            // Placeholder items show the shimmer
            else -> 1
        }
    }

    /**
     * Full bind of a media cell; shimmer holders and placeholder entries fall through untouched.
     * Every view is set again here because the holder may have shown another item before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        if (holder is MediaItemViewHolder && item is MediaItemKey) {
            val mediaItem = item.mediaItem
            holder.bindTitle(mediaItem)
            holder.loadCover(mediaItem)

            holder.binding.apply {
                // The shadow drawable is rounded with media_item_corner_radius, while loadCover
                // rounds the cover with default_corner_radius_big_item.
                Glide.with(gradient).load(R.drawable.shadow_cover)
                    .transform(RoundedCorners(gradient.resources.getDimensionPixelSize(R.dimen.media_item_corner_radius)))
                    .into(gradient)

                play.setVisibility(mediaItem.type == MediaType.EPISODE, false)

                // The lambda captures this bind's mediaItem, so each rebind replaces the listener
                // and a recycled cell never reports its previous item.
                root.setOnClickListener { onItemClick(mediaItem) }
            }
        }
    }

    /**
     * Partial bind: only the first payload is read, and its keys, not its values, decide what to
     * redo, with the title and cover taken from the current item. Unknown keys are ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        if (holder is MediaItemViewHolder && item is MediaItemKey) {
            // Payloads are cast to Bundle, matching what getChangePayload and onRemoved send; no
            // payload or an empty Bundle falls back to the full bind.
            if (payloads.isNotEmpty() && !(payloads[0] as Bundle).isEmpty) {
                (payloads[0] as Bundle)
                    .keySet()
                    .forEach {
                        when (it) {
                            "key_title" -> holder.bindTitle(item.mediaItem)
                            "key_cover" -> holder.loadCover(item.mediaItem)
                        }
                    }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Create a View Holder according to [android.view.View] type
     *
     * @param parent The parent [android.view.ViewGroup]
     * @param viewType The view type (see [MediaItemViewHolder], [ShimmerViewHolder])
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Fixed row item width, applied to covers only when fillWidth is false.
        val width =
            parent.context.resources.getDimensionPixelSize(R.dimen.media_list_row_item_width)
        val fillWidth = this.fillWidth

        return when (viewType) {
            // Media cell: inflated with a null parent, so the root's XML layout params are dropped
            // and the RecyclerView's layout manager supplies defaults when the cell is added.
            MediaItemViewHolder.viewType -> {
                // Bind the item layout's views, failing on a missing one
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_media_item, null, false)
                val cover = ViewBindings.findChildViewById<View>(view, R.id.cover) as AspectRatioImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.cover)
                    )
                val gradient = ViewBindings.findChildViewById<View>(view, R.id.gradient) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.gradient)
                    )
                val play = ViewBindings.findChildViewById<View>(view, R.id.play) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.play)
                    )
                val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                    )
                val binding = MediaItemBinding(view as ConstraintLayout, cover, gradient, play, title)
                val layoutParams = binding.cover.layoutParams
                // Only the cover's width varies: MATCH_PARENT for fillWidth, otherwise the fixed
                // row width; its height wraps content in both cases.
                if (fillWidth) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    layoutParams.width = width
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // Compact title style: one line in MuliRegular_14 with dimen_0_5 margins on every
                // side; without showTitle the layout's own title styling stays.
                if (showTitle) {
                    binding.title.setTextAppearance(R.style.MuliRegular_14)
                    binding.title.maxLines = 1

                    // Shadows the cover's layoutParams above; this one belongs to the title and
                    // must be a MarginLayoutParams, which its ConstraintLayout parent provides.
                    val layoutParams =
                        binding.title.layoutParams as ViewGroup.MarginLayoutParams
                    val margin =
                        parent.context.resources.getDimensionPixelSize(R.dimen.dimen_0_5)
                    layoutParams.setMargins(margin, margin, margin, margin)
                }
                MediaItemViewHolder(binding)
            }

            else -> {
                // Shimmer cell for every other viewType, in practice the 1 from getItemViewType;
                // its cover is sized exactly like the media cell's so placeholders line up with
                // real items.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_media_item_shimmer_loading, null, false)
                val cover = ViewBindings.findChildViewById<View>(view, R.id.cover) as AspectRatioImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.cover)
                    )
                val binding = ShimmerItemBinding(view as ShimmerFrameLayout, cover)
                val layoutParams = binding.cover.layoutParams
                if (fillWidth) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    layoutParams.width = width
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                ShimmerViewHolder(binding)
            }
        }
    }

    /**
     * @return the total number of items
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Set the items list and notify data set changes
     *
     * @param itemsList List of [MediaItem]
     * @param endless Enable/disable the placeholder insertion according to parent view
     */
    fun submitItems(
        itemsList: List<MediaItem>,
        endless: Boolean,
    ) {
        val newList = itemsList
            .map { MediaItemKey(it) }
            .toMutableList<StableIdKey>()

        // Placeholders need a GridLayoutManager: any other layout manager, or no attached
        // RecyclerView, leaves placeholderCount null and skips padding.
        val lm =
            (recyclerView?.layoutManager as? GridLayoutManager)
        val placeholderCount = lm?.spanCount

        // Add offset of shimmer items according to grid size if is a grid row
        if (fillPlaceholders && endless && placeholderCount != null) {
            // diff starts as the span count and becomes the number of cells missing from the last
            // row, or a whole extra row when that row is full: with 3 spans, 7 items give 7 % 3 =
            // 1 and 2 placeholders, while 6 items give 3. GridLayoutManager rejects span counts
            // below 1, so the modulo never divides by zero.
            var diff: Int = placeholderCount
            val r = ArrayList(newList)
            // An empty list gets no placeholders at all, so an empty grid stays empty instead of
            // showing a shimmer row.
            if (r.isNotEmpty()) {
                if (newList.size % diff != 0) diff -= (newList.size % diff)

                for (i in 0..<diff) {
                    // Time-based id so placeholders differ from earlier ones and the shimmer refreshes
                    r.add(IdKey(System.currentTimeMillis()))
                }
            }
            newList.clear()
            newList.addAll(r)
        }

        // Runs synchronously on the calling thread and reads the old items, so it must finish
        // before items is replaced below.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newList.size

            // DiffUtil asks this only for pairs whose ids matched. Media entries are unchanged
            // when cover and title match, so edits to other MediaItem fields cause no rebind; two
            // IdKeys always match; mixed kinds never do.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = items[oldItemPosition]
                val new = newList[newItemPosition]

                if (old is MediaItemKey && new is MediaItemKey) {
                    // Check only title/cover changed
                    if (old.mediaItem.cover == new.mediaItem.cover &&
                        old.mediaItem.title == new.mediaItem.title
                    ) return true
                } else if (old is IdKey && new is IdKey) return true

                return false
            }

            // Identity is the StableIdKey id alone; matched pairs then go to areContentsTheSame,
            // and if that says no, to getChangePayload.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition].id == newList[newItemPosition].id
            }

            // Names the changed fields as Bundle keys: same id, new cover and same title give a
            // Bundle with only key_cover, so the partial bind runs loadCover but not bindTitle.
            // Non-media pairs get an empty Bundle, which triggers a full bind.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val old = items[oldItemPosition]
                val new = newList[newItemPosition]

                val diff = Bundle()
                if (old is MediaItemKey && new is MediaItemKey) {
                    with(new.mediaItem) {
                        if (title != old.mediaItem.title) diff.putString("key_title", title)
                        if (cover != old.mediaItem.cover) diff.putString("key_cover", cover)
                    }
                }
                return diff
            }
        })

        // items must hold the new list before dispatching, because the adapter notifications and
        // the onRemoved lookup below read it.
        items.clear()
        items.addAll(newList)

        // Forwards list updates to this adapter
        val updateCallback = AdapterListUpdateCallback(this)

        // Dispatch RecyclerView changes
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                updateCallback.onInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                updateCallback.onRemoved(position, count)

                // The bounds check skips removals at position 0 or past the new list's end, and
                // placeholder entries get no payload.
                val positionUpdated: Int = position - 1
                // Refresh the title of the item preceding the removed range
                if (positionUpdated >= 0 && positionUpdated < items.size && items[positionUpdated] is MediaItemKey) {
                    val diffBundle = Bundle()
                    diffBundle.putString(
                        "key_title",
                        (items[positionUpdated] as MediaItemKey).mediaItem.title
                    )

                    // A Bundle payload routes this to the payload-aware onBindViewHolder, which
                    // then calls bindTitle only.
                    notifyItemRangeChanged(positionUpdated, 1, diffBundle)
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                updateCallback.onMoved(fromPosition, toPosition)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                updateCallback.onChanged(position, count, payload)
            }
        })
    }

    /**
     * Implementation of the [RecyclerView.ViewHolder]
     *
     * @property binding An [MediaItemBinding] which will be inflated
     */
    class MediaItemViewHolder(val binding: MediaItemBinding) : ViewHolder(binding.root) {
        /**
         * Load the cover image of [media] with Glide
         *
         * @param media [MediaItem] to load
         */
        fun loadCover(media: MediaItem) {
            // Transformations run in order: center-crop to the cover's bounds, then round its
            // corners with default_corner_radius_big_item.
            Glide.with(binding.cover).asDrawable()
                .load(media.cover)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        binding.root.resources.getDimensionPixelSize(R.dimen.default_corner_radius_big_item)
                    )
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .dontAnimate()
                .into(binding.cover)
        }

        /**
         * Episodes with a non-null season get it zero-padded to two digits in front: season 3 and
         * title Pilot give 03 - Pilot. Other items, or episodes without a season, show the title
         * alone.
         */
        fun bindTitle(media: MediaItem) {
            binding.title.text = run {
                if (media.type == MediaType.EPISODE && media.season != null) {
                    val season = "%02d".format(media.season)
                    "${season} - ${media.title}"
                } else {
                    media.title
                }
            }
        }

        /**
         * Media cell type; it must differ from the 1 that getItemViewType returns for
         * placeholders.
         */
        companion object {
            /**
             * @constant viewType Unique identifier of a [RecyclerView.ViewHolder] to create view type
             */
            const val viewType = 0
        }
    }

    /**
     * Implementation of the [RecyclerView.ViewHolder]
     *
     * @param binding An [ShimmerItemBinding] which will be inflated
     */
    class ShimmerViewHolder(binding: ShimmerItemBinding) : ViewHolder(binding.root)

    /**
     * Base [RecyclerView.ViewHolder] of this adapter
     *
     * @param group The root view of the item
     */
    abstract class ViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(group)
}
