/*
 * Adds top spacing between track rows, converting 8 dp to pixels at the screen density. For
 * example, density 2.5 gives 20 px, and the first row gets none.
 */
package tracks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical spacing between track rows.
 */
class TrackItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = (SPACING_DP * view.resources.displayMetrics.density).toInt()
        outRect.set(0, if (parent.getChildAdapterPosition(view) == 0) 0 else spacing, 0, 0)
    }

    companion object {
        private const val SPACING_DP = 8
    }
}
