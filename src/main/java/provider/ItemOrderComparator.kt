package provider

import rows.DynamicRow
import util.ViewBindings

/**
 * Orders any dynamic row by position, the same rule RowOrderComparator uses.
 */
class ItemOrderComparator : Comparator<DynamicRow> {
    override fun compare(o1: DynamicRow, o2: DynamicRow): Int {
        return ViewBindings.compare(o1.position, o2.position)
    }
}
