/*
 * Adapts dynamic rows to mobile views by supplying the six view-holder types the base adapter is
 * parameterized over. In each holder, bind pushes the row's data into its custom view, and reset
 * wires that view's callbacks to the one actionListener by wrapping clicks and threshold hits in
 * RowAction values. Group selections go instead to the optional groupSelectedListener, together
 * with the row's adapter position. Holders that use these listeners are inner classes so they can
 * reach the adapter's constructor parameters.
 */
package com.melbelia.mobile.ui.section.dynamicrows

import android.widget.TextView
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.EventsDisplayMode
import com.melbelia.common.ui.section.dynamicrow.BaseDynamicRowAdapter
import com.melbelia.mobile.ui.view.channel.ChannelListView
import com.melbelia.mobile.ui.view.events.EventListView
import com.melbelia.mobile.ui.view.events.GroupedRowView
import com.melbelia.mobile.ui.view.media.MediaListView
import rows.ChannelListRow
import rows.EventListRow
import rows.ExpandableRow
import rows.MediaItemRow
import app.eventlist.EventListState
import viewutil.ViewUtils.toArrayList

/**
 * groupSelectedListener may be null, and then group selections are dropped; actionListener
 * receives every other row interaction.
 */
class MobileDynamicRowAdapter(
    private val groupSelectedListener: ((rowIndex: Int, selectedIndex: Int) -> Unit)?,
    private val actionListener: (RowAction) -> Unit
) : BaseDynamicRowAdapter<
        MobileDynamicRowAdapter.DynamicChannelRowViewHolder,
        MobileDynamicRowAdapter.DynamicMediaRowViewHolder,
        MobileDynamicRowAdapter.LoadingMediaRowViewHolder,
        MobileDynamicRowAdapter.DynamicEventsRowViewHolder,
        MobileDynamicRowAdapter.DynamicGroupedRowViewHolder,
        MobileDynamicRowAdapter.DynamicTextRowViewHolder>() {

    inner class DynamicMediaRowViewHolder(val mediaListView: MediaListView) :
        MediaRowViewHolder(mediaListView) {
        override fun bind(mediaRow: MediaItemRow) {
            mediaListView.setTitle(mediaRow.title)
            // The row title is set before the items, so the header and the list update from the
            // same row.
            mediaListView.setItems(mediaRow.items, isVisible = true, false)
        }

        override fun reset() {
            mediaListView.onItemClicked = {
                actionListener(RowAction.MediaItemAction(it))
            }

            mediaListView.onThresholdReached = {
                actionListener(RowAction.PositionAction(this.getBindingAdapterPosition()))
            }
        }
    }

    /**
     * Not inner because it wires no listeners and only switches its list into the loading state.
     */
    class LoadingMediaRowViewHolder(val mediaListView: MediaListView) :
        MediaListRowViewHolder(mediaListView) {
        override fun reset() {
            mediaListView.setLoading(true)
        }
    }

    inner class DynamicTextRowViewHolder(view: TextView) :
        BaseDynamicRowAdapter.TextRowViewHolder(view)

    class EmptyGroupRowViewHolder(view: TextView) : BaseDynamicRowAdapter.TextRowViewHolder(view)


    inner class DynamicEventsRowViewHolder(val eventListView: EventListView) :
        EventsRowViewHolder(eventListView) {
        override fun bind(eventRow: EventListRow) {
            eventListView.setTitle(eventRow.title)
            eventListView.bindInitialState(
                EventListState(
                    isFocusable = true,
                    isEmpty = false,
                    scrollToIndex = eventRow.events.size,
                    displayMode = EventsDisplayMode.LINEAR,
                    eventList = eventRow.events.toArrayList()
                )
            )
        }

        override fun reset() {
            eventListView.onItemClicked = {
                actionListener(RowAction.EventAction(it))
            }
            eventListView.onThresholdReached = {
                actionListener(RowAction.PositionAction(this.getBindingAdapterPosition()))
            }
        }
    }

    inner class DynamicGroupedRowViewHolder(val groupedRowView: GroupedRowView) :
        GroupedRowViewHolder(groupedRowView) {
        override fun bindGroup(groupedRow: ExpandableRow) {
            groupedRowView.setGroupedEvent(groupedRow)
        }

        override fun reset() {
            // The position is stored on the view so onGroupSelected reads the value from the last
            // reset when a selection happens.
            groupedRowView.bindingAdapterPosition = this.getBindingAdapterPosition()
            groupedRowView.listener = {
                actionListener(it)
            }
            groupedRowView.onGroupSelected = {
                groupSelectedListener?.invoke(groupedRowView.bindingAdapterPosition, it)
            }
        }

        override fun bindItems(mediaItems: List<MediaItem>) {
            // Looks up the first child of the grouped view's inner list; if that child isn't laid
            // out yet or isn't a MediaListView, the items are not applied.
            val mediaListView =
                groupedRowView.binding
                    .row.findViewHolderForAdapterPosition(0)?.itemView
            (mediaListView as? MediaListView)?.setItems(mediaItems, isVisible = true, false)
        }
    }


    inner class DynamicChannelRowViewHolder(val channelListView: ChannelListView) :
        BaseDynamicRowAdapter.ChannelRowViewHolder(channelListView) {
        override fun reset() {
            channelListView.onChannelClicked = {
                actionListener(RowAction.ChannelAction(it))
            }
        }

        override fun bind(channelsRow: ChannelListRow) {
            channelListView.showChannels(channelsRow.title, channelsRow.channels)
        }
    }
}
