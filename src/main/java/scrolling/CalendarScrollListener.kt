package scrolling

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melbelia.common.ui.section.calendar.EventsCalendarViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.jvm.internal.Ref

/**
 * Keeps the distance scrolled in scrolled and hands the day offset tagged on the date at the
 * strip's centre to the fragment's calendar view model, which moves the month title to that day
 * (repeating an offset does nothing there).
 */
class CalendarScrollListener(
    private val fragment: Fragment,
    private val scrolled: Ref.IntRef,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolled.element += dx
        val centre = recyclerView.findChildViewUnder(recyclerView.width / 2f, recyclerView.height / 2f)
        val offset = centre?.tag as? Int ?: return
        fragment.getViewModel<EventsCalendarViewModel>().setOffset(offset)
    }
}
