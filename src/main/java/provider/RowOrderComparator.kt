package provider

import rows.ChannelGroupRow
import util.ViewBindings

/**
 * Orders channel group rows by their position field.
 */
class RowOrderComparator : Comparator<ChannelGroupRow> {
    override fun compare(o1: ChannelGroupRow, o2: ChannelGroupRow): Int {
        return ViewBindings.compare(o1.position, o2.position)
    }
}
