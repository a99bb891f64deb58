package solnevo

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.melbelia.mobile.ui.section.home.dashboard.DashboardFragment

class ItemSpacingDecoration(
    val itemProvider: DashboardFragment,
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // On tablets only a left gap is added, and none before the first item
        if (itemProvider.isTablet()) {
            outRect.left = if (itemPosition <= 0) {
                0
            } else {
                spacing
            }
        } else {
            // Spacing on both sides puts 2 × spacing between neighbours, e.g. 8 px gives a 16 px
            // gap.
            outRect.set(spacing, 0, spacing, 0)
        }
    }
}
