package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing pixels after every item of a list or grid but the last (a negative value overlaps
 * the items).
 */
class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    fun attachTo(recyclerView: RecyclerView) = recyclerView.addItemDecoration(this)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.right = spacing
        }
    }
}
