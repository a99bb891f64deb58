/*
 * Holds a list of Event items for a RecyclerView, one EventItemView per row. updateItems stores
 * three layout flags (row, live, tablet) along with the new list. onBindViewHolder reads those
 * flags to choose each item's size and its channel logo size. Every sizing branch sets the item's
 * width, height and logo size, and the channel logo is then pinned to the bottom-end corner of the
 * cover image.
 */
package com.melbelia.mobile.ui.view.events

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.setMargins
import com.melbelia.common.ui.model.events.Event
import com.melbelia.mobile.cablecolor.R
import ui.events.EventItemView
import androidx.diffing.ItemDiffCallback

class EventListAdapter(
    val onItemClicked: (item: Event) -> Unit,
) :
    RecyclerView.Adapter<EventListAdapter.EventItemViewHolder>() {

    /**
     * These three flags are written only by updateItems and read on each bind, so they apply to
     * every row bound after the update.
     */
    private var isRowMode = true

    private var isLiveMode = false

    private var isTabletMode = false

    private val items = ArrayList<Event>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Derived from the Event's hashCode, so two equal events give the same id.
     */
    override fun getItemId(position: Int): Long {
        return this.items[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: EventItemViewHolder, position: Int) {
        val item = items[position]
        val eventItemView = holder.eventItemView.also {
            it.setItem(item)
            // Reassigned on every bind so a recycled view reports the event it shows now, not one
            // it showed before.
            it.onClicked = { onItemClicked(item) }
        }
        with(eventItemView) {
            val width = context.resources.displayMetrics.widthPixels
            val logoWidth: Int
            val logoHeight: Int
            if (isRowMode) {
                if (isLiveMode) {
                    val itemWidth: Int
                    val itemHeight: Int
                    if (isTabletMode) {
                        itemWidth = resources.getDimensionPixelSize(R.dimen.home_now_on_tv_width)
                        // Live rows keep a fixed 0.61 height-to-width ratio.
                        itemHeight = (itemWidth * 0.61f).toInt()
                        logoWidth = resources.getDimension(R.dimen.event_live_item_icon_width_small).toInt()
                        logoHeight = resources.getDimension(R.dimen.event_live_item_icon_width_small).toInt()
                    } else {
                        // On a phone, a live item spans the screen minus padding on both sides.
                        // For example, a 1080px width with 16px padding gives 1048px wide and
                        // (1048 * 0.61).toInt() = 639px tall.
                        itemWidth =
                            (width - resources.getDimensionPixelSize(R.dimen.screen_content_horizontal_padding) * 2.0f).toInt()
                        itemHeight = (itemWidth * 0.61f).toInt()
                        logoWidth = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_width_big)
                        logoHeight = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_height_big)
                    }

                    layoutParams = ConstraintLayout.LayoutParams(
                        itemWidth,
                        itemHeight,
                    )
                    programTitle.setTextAppearance(R.style.MuliRegular_22)
                    dateElement1.setTextAppearance(R.style.MuliRegular_18)
                } else {
                    // Non-live rows take fixed width and height straight from dimension resources,
                    // with no screen-based calculation.
                    val itemWidth = context.resources.getDimensionPixelSize(R.dimen.media_list_row_item_width)
                    val itemHeight = context.resources.getDimensionPixelSize(R.dimen.media_list_row_item_height)
                    logoWidth = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_width)
                    logoHeight = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_height)
                    layoutParams =
                        ConstraintLayout.LayoutParams(
                            itemWidth,
                            itemHeight,
                        )
                }
            } else {

                val w: Int
                val h: Int
                if (isTabletMode) {
                    // A tablet grid splits the screen into four columns after subtracting four
                    // item margins. For example, 1200px with an 8px margin gives (1200 - 32) / 4 =
                    // 292px wide and 178px tall.
                    val columnWidth =
                        (width - resources.getDimensionPixelSize(R.dimen.media_list_item_margin) * 4) / 4.0f
                    w = columnWidth.toInt()
                    h = (columnWidth * 0.61f).toInt()
                    logoWidth = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_width_big)
                    logoHeight = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_height_big)
                } else {
                    // A phone grid uses two columns. For example, 1080px with an 8px margin gives
                    // (1080 - 16) / 2 = 532px wide and 324px tall.
                    val columnWidth =
                        (width - resources.getDimensionPixelSize(R.dimen.media_list_item_margin) * 2) / 2.0f
                    w = columnWidth.toInt()
                    h = (columnWidth * 0.61f).toInt()
                    logoWidth = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_width)
                    logoHeight = resources.getDimensionPixelSize(R.dimen.event_live_item_icon_height)
                }

                layoutParams =
                    ConstraintLayout.LayoutParams(
                        w,
                        h,
                    )
            }

            // Edits the logo's existing ConstraintLayout params in place and then assigns them
            // back. This assumes the logo's parent is a ConstraintLayout, or the cast throws.
            val channelLogoParams = (channelLogo.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    this.width = logoWidth
                    this.height = logoHeight
                    endToEnd = coverImage.id
                    bottomToBottom = coverImage.id
                }

            val padding =
                resources.getDimensionPixelSize(R.dimen.now_on_tv_item_content_padding)
            channelLogo.setMargins(padding, padding, padding, padding)
            channelLogo.layoutParams = channelLogoParams
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EventItemViewHolder {
        return EventItemViewHolder(
            eventItemView =
            EventItemView(
                context = parent.context,
            ),
        )
    }

    fun updateItems(
        newItems: ArrayList<Event>,
        rowMode: Boolean,
        liveMode: Boolean,
        tabletMode: Boolean,
    ) {

        // The mode flags are stored before the diff is dispatched, so rows rebound by the
        // dispatched changes already use the new sizes.
        this.isRowMode = rowMode
        this.isLiveMode = liveMode
        this.isTabletMode = tabletMode

        // Equal events count as the same item; their contents compare by id.
        val diffResult =
            DiffUtil.calculateDiff(
                ItemDiffCallback(
                    items,
                    newItems,
                ) { id.toString() },
            )
        // The diff is computed against the list still held in items, so the old contents must be
        // in place until this call.
        diffResult.dispatchUpdatesTo(this)
        this.items.clear()
        this.items.addAll(newItems)
    }

    inner class EventItemViewHolder(val eventItemView: EventItemView) :
        RecyclerView.ViewHolder(eventItemView)
}
