package scrolling

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melbelia.common.ui.section.calendar.EventsCalendarViewModel
import com.melbelia.mobile.cablecolor.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Adds up the horizontal scroll in scrolled; each time it passes one date item's width, the day
 * offset tagged on the date at the list's centre goes to the fragment's calendar view model, which
 * moves the month title to that day.
 */
class CalendarScrollListener(
    private val fragment: Fragment,
    private val scrolled: Ref.IntRef,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolled.element += dx
        val itemWidth = recyclerView.resources.getDimensionPixelSize(R.dimen.calendar_date_item_width)
        if (abs(scrolled.element) < itemWidth) return
        scrolled.element = 0
        val centre = recyclerView.findChildViewUnder(recyclerView.width / 2f, recyclerView.height / 2f)
        val offset = centre?.tag as? Int ?: return
        fragment.getViewModel<EventsCalendarViewModel>().setOffset(offset)
    }
}
