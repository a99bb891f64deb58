package tasks

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted view work; kind selects what runs on target once the view has laid out.
 * Kind 1 focuses the item at position of the RecyclerView target, if it has a view by then.
 */
class ViewRunnable(private val position: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
        }
    }
}
