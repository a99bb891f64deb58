/*
 * Shows a list of Row objects in a RecyclerView, giving each Row subtype a fixed view type number
 * and creating and binding a matching holder. setItems diffs the new rows against a copy of the
 * old ones and dispatches the changes. getChangePayload then supplies partial payloads, which the
 * payload overload of onBindViewHolder routes to bind, bindGroup or bindItems, falling back to a
 * full bind. View types 0, 1, 4 and 5 cast the adapter to MobileDynamicRowAdapter to build its
 * inner holders, so any other subclass throws ClassCastException for those rows.
 */
package com.melbelia.common.ui.section.dynamicrow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaList
import app.view.ext.getInflater
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.mobile.ui.section.dynamicrows.MobileDynamicRowAdapter
import com.melbelia.mobile.ui.view.channel.ChannelListView
import com.melbelia.mobile.ui.view.events.EventListView
import com.melbelia.mobile.ui.view.events.GroupedRowView
import com.melbelia.mobile.ui.view.media.MediaListView
import java.security.InvalidParameterException
import rows.ChannelListRow
import rows.EmptyRow
import rows.EmptyTitleRow
import rows.EventListRow
import rows.ExpandableRow
import rows.HiddenEmptyRow
import rows.MediaItemRow
import rows.Row
import androidx.diffing.ItemDiffCallback

abstract class BaseDynamicRowAdapter<
        T: BaseDynamicRowAdapter.ChannelRowViewHolder,
        S: BaseDynamicRowAdapter.MediaRowViewHolder,
        R: BaseDynamicRowAdapter.MediaListRowViewHolder,
        K: BaseDynamicRowAdapter.EventsRowViewHolder,
        J: BaseDynamicRowAdapter.GroupedRowViewHolder,
        L: BaseDynamicRowAdapter.TextRowViewHolder,>(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<Row>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With no else branch, this when compiles only because these cases cover every Row subtype; a
     * new subtype needs a number here and a matching case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ChannelListRow -> 0
        is MediaItemRow -> 1
        is EmptyTitleRow -> 2
        is HiddenEmptyRow -> 3
        is EventListRow -> 4
        is ExpandableRow -> 5
        is EmptyRow -> 6
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {}

    /**
     * A full bind resets a holder and binds the row only when the holder kind and row kind match.
     * A MediaListRowViewHolder is only reset and gets no row, and any other holder is left
     * untouched. A holder that is not a RowViewHolder makes the cast throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: RowViewHolder = holder as RowViewHolder
        val rowItem: Row = items[position]
        if (viewHolder is ChannelRowViewHolder && rowItem is ChannelListRow) {
            viewHolder.reset()
            viewHolder.bind(rowItem)
        } else if (viewHolder is MediaRowViewHolder && rowItem is MediaItemRow) {
            viewHolder.reset()
            viewHolder.bind(rowItem)
        } else if (viewHolder is EventsRowViewHolder && rowItem is EventListRow) {
            viewHolder.reset()
            viewHolder.bind(rowItem)
        } else if (viewHolder is GroupedRowViewHolder && rowItem is ExpandableRow) {
            viewHolder.reset()
            viewHolder.bindGroup(rowItem)
        } else if (viewHolder is MediaListRowViewHolder) {
            viewHolder.reset()
        }
    }

    /**
     * Only the first payload is read, and reset is not called here. An empty payload list, or a
     * payload matching no branch, falls back to the full bind. A MediaList payload rebinds only a
     * group's items and leaves its header as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder: RowViewHolder = holder as RowViewHolder
        val payload = payloads.getOrNull(0)
        if (viewHolder is ChannelRowViewHolder && payload is ChannelListRow) {
            viewHolder.bind(payload)
        } else if (viewHolder is MediaRowViewHolder && payload is MediaItemRow) {
            viewHolder.bind(payload)
        } else if (viewHolder is EventsRowViewHolder && payload is EventListRow) {
            viewHolder.bind(payload)
        } else if (viewHolder is GroupedRowViewHolder && payload is ExpandableRow) {
            viewHolder.bindGroup(payload)
        } else if (viewHolder is GroupedRowViewHolder && payload is MediaList) {
            viewHolder.bindItems(payload.items)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * viewType is the number returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val adapter = this as MobileDynamicRowAdapter
                adapter.DynamicChannelRowViewHolder(ChannelListView(parent.context, null))
            }
            1 -> {
                val adapter = this as MobileDynamicRowAdapter
                adapter.DynamicMediaRowViewHolder(MediaListView(parent.context))
            }
            2 -> MobileDynamicRowAdapter.LoadingMediaRowViewHolder(MediaListView(parent.context))
            3 -> SpacerRowViewHolder(View(parent.context))
            4 -> {
                val adapter = this as MobileDynamicRowAdapter
                adapter.DynamicEventsRowViewHolder(EventListView(parent.context, null))
            }
            5 -> {
                val adapter = this as MobileDynamicRowAdapter
                adapter.DynamicGroupedRowViewHolder(GroupedRowView(parent.context, null))
            }
            6 -> {
                // The layout's root must be a TextView, or the cast below throws
                // ClassCastException.
                val rootView = parent.getInflater()
                    .inflate(com.melbelia.mobile.cablecolor.R.layout.view_group_empty, parent, false)
                    ?: throw NullPointerException("rootView")
                MobileDynamicRowAdapter.EmptyGroupRowViewHolder(rootView as TextView)
            }
            else -> throw InvalidParameterException("$viewType not supported")
        }

    fun setItems(
        newItems: List<Row>,
    ) {
        // Rows are matched by the hash of their title. The diff is given a copy of the old rows,
        // because getChangePayload reads them during dispatch. The list is replaced before
        // dispatch, so the notified binds see the new rows.
        val updatedItems = ItemsDiffCallback(newItems, ArrayList(items)) { it.title.hashCode() }
        // The one-argument calculateDiff also detects moves, so reordered rows are dispatched as
        // moves rather than as removals and inserts.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(updatedItems)
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Keeps its own reference to both lists so getChangePayload can read the rows at the positions
     * DiffUtil reports.
     */
    private class ItemsDiffCallback(
        private val newItems: List<Row>,
        private val oldItems: ArrayList<Row>,
        selector: (Row) -> Any
    ) : ItemDiffCallback<Row>(
        oldItems, newItems, selector
    ) {
        /**
         * Rows that keep their type become their own payload, which is rebound whole. For example,
         * when both sides are ExpandableRow with MediaItemRow headers at position 2 and the new
         * group is collapsed, the payload is a MediaList of the header's items, which leads to
         * bindItems. If the new group is expanded, the payload is the new row, which leads to
         * bindGroup. Whether the old group was expanded is not checked.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // oldItems is a copy of the old list, so oldItemPosition indexes it correctly.
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return if (
                oldItem is MediaItemRow && newItem is MediaItemRow ||
                oldItem is ChannelListRow && newItem is ChannelListRow
            ) {
                newItem
            } else if (oldItem is ExpandableRow && newItem is ExpandableRow) {
                // A collapsed group at the same position only needs its media items rebound
                if (
                    oldItem.header is MediaItemRow &&
                    newItem.header is MediaItemRow &&
                    oldItem.position == newItem.position &&
                    !newItem.expanded
                ) {
                    MediaList(newItem.header.items)
                } else {
                    newItem
                }
            } else {
                // With no payload, RecyclerView delivers an empty payload list, so the row takes
                // the full bind path.
                null
            }
        }
    }

    /**
     * Holder for EventListRow; the full bind calls reset before bind.
     */
    abstract class EventsRowViewHolder(view: View) : RowViewHolder(view) {
        abstract fun reset()
        abstract fun bind(item: EventListRow)
    }

    abstract class MediaRowViewHolder(view: View) : RowViewHolder(view) {
        abstract fun reset()
        abstract fun bind(item: MediaItemRow)
    }

    /**
     * Holder for ExpandableRow: bindGroup rebinds the whole group, and bindItems rebinds only the
     * media items of a collapsed group.
     */
    abstract class GroupedRowViewHolder(view: View) : RowViewHolder(view) {
        abstract fun reset()
        abstract fun bindGroup(item: ExpandableRow)
        abstract fun bindItems(list: List<MediaItem>)
    }

    abstract class ChannelRowViewHolder(view: View) : RowViewHolder(view) {
        abstract fun reset()
        abstract fun bind(item: ChannelListRow)
    }

    /**
     * The full bind only calls reset on this holder and never hands it a row.
     */
    abstract class MediaListRowViewHolder(view: View) : RowViewHolder(view) {
        abstract fun reset()
    }

    abstract class TextRowViewHolder(view: TextView) : RowViewHolder(view)

    /**
     * Created for view type 3 around a bare View; no bind branch matches it, so it only takes up
     * space.
     */
    class SpacerRowViewHolder(view: View) : RowViewHolder(view)

    /**
     * Common base that both onBindViewHolder overloads cast holders to.
     */
    abstract class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
