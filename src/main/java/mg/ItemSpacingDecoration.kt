/*
 * Extends LinearSnapHelper so a horizontal list settles with an item inset from the start edge
 * instead of centred. findSnapView picks the child nearest that resting point, and
 * calculateDistanceToFinalSnap returns the scroll that moves it there.
 */
package mg

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a horizontal row so that the item nearest its start rests [spacing] pixels from the start
 * edge.
 */
class ItemSpacingDecoration(private val spacing: Int) : LinearSnapHelper() {

    /**
     * Positive when the view sits right of its resting point. For example, left 70, padding 16 and
     * spacing 24 give 30 pixels still to scroll.
     */
    private fun offsetFromStart(layoutManager: RecyclerView.LayoutManager, view: View): Int =
        view.left - (OrientationHelper.createHorizontalHelper(layoutManager).startAfterPadding + spacing)

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(if (layoutManager.canScrollHorizontally()) offsetFromStart(layoutManager, targetView) else 0, 0)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return null
        return (0 until layoutManager.childCount)
            .mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(offsetFromStart(layoutManager, it)) }
    }
}
