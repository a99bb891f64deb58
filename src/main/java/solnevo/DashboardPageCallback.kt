package solnevo

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.melbelia.mobile.ui.section.home.dashboard.DashboardFragment
import tasks.PageSelectedTask

class DashboardPageCallback(
    val fragment: DashboardFragment,
    val viewPager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Items are tagged with their position; clear the selection on all of them
        for (it in 0..(fragment.solneVoAdapter.value as SolneVoAdapter).itemCount) {
            viewPager.findViewWithTag<View>(it)?.isSelected = false
        }
        // The new page's selection is set by a task run one second later on the pager's handler,
        // after this clearing.
        viewPager.handler.postDelayed(PageSelectedTask(position, 2, viewPager), 1000L)
    }
}
