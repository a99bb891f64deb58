/*
 * A DiffUtil callback over an old and a new list. Items count as the same when they are equal by
 * equals. Matched items have the same contents when the comparator lambda returns equal values for
 * both.
 */
package androidx.diffing

import androidx.recyclerview.widget.DiffUtil

open class ItemDiffCallback<T>(
    private val oldList: ArrayList<T>,
    private val newList: List<T>,
    private val itemsComparator: T.() -> Any
): DiffUtil.Callback() {
    final override fun getOldListSize() = oldList.size
    final override fun getNewListSize() = newList.size
    final override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
    final override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].itemsComparator() == newList[newItemPosition].itemsComparator()
}
