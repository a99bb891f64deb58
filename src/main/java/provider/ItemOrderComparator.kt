/*
 * Orders DynamicRow items ascending by position, so equal positions compare as zero.
 */
package provider

import rows.DynamicRow

class ItemOrderComparator : Comparator<DynamicRow> {
    override fun compare(o1: DynamicRow, o2: DynamicRow): Int {
        return o1.position.compareTo(o2.position)
    }
}
