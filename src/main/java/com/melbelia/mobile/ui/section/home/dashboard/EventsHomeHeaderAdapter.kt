/*
 * Shows a RecyclerView list of event home headers and creates a new EventHomeHeaderView for each
 * holder. updateItems diffs the current list against the new one, sends the change notifications
 * and then replaces the contents. Binding passes view clicks to the onItemClick callback.
 */
package com.melbelia.mobile.ui.section.home.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melbelia.mobile.ui.view.events.EventHomeHeaderView
import app.model2.EventHomeHeader
import androidx.diffing.ItemDiffCallback

class EventsHomeHeaderAdapter(val onItemClick: (item: EventHomeHeader) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the item's hashCode, so two equal items get the same id.
        return items[position].hashCode().toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return EventHeaderItemViewHolder(EventHomeHeaderView(parent.context))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vh = holder as EventHeaderItemViewHolder
        val item = items[position]
        // These layout params are set on every bind so the view fills both dimensions of the list.
        vh.eventView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        vh.eventView.setItem(item)
        vh.eventView.onClicked = { onItemClick(it) }
    }

    val items = ArrayList<EventHomeHeader>()

    fun updateItems(newItems: List<EventHomeHeader>) {
        // Each item is its own identity for the diff.
        val diffCallback =
            ItemDiffCallback(items, newItems) { this }

        // The diff reads the old contents of items, so it must run before the list is cleared and
        // refilled.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    inner class EventHeaderItemViewHolder(val eventView: EventHomeHeaderView) :
        RecyclerView.ViewHolder(eventView)
}
