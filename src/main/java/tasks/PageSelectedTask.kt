package tasks

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Marks the pager item tagged with position as selected.
 */
class PageSelectedTask(
    private val position: Int,
    private val kind: Int,
    private val viewPager: ViewPager2
) : Runnable {
    override fun run() {
        viewPager.findViewWithTag<View>(position)?.isSelected = true
    }
}
