/*
 * Orders ChannelGroupRow items ascending by their position field, for use in sorting.
 */
package provider

import rows.ChannelGroupRow

class RowOrderComparator : Comparator<ChannelGroupRow> {
    override fun compare(o1: ChannelGroupRow, o2: ChannelGroupRow): Int {
        return o1.position.compareTo(o2.position)
    }
}
