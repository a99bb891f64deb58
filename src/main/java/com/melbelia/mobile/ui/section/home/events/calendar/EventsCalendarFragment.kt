/*
 * Shows a snapping date strip above an events list, and loads the events for whichever date
 * settles in the middle. Once the strip has been laid out, it is padded and scrolled to today. A
 * LinearSnapHelper then centres a date after each scroll. The snap listener passes the settled
 * position back to onDateSelected, which sends that day's label to the view model. The view
 * model's LiveData then drives the month title, the loading spinner, the empty-state text and the
 * list's display mode.
 */
package com.melbelia.mobile.ui.section.home.events.calendar

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import snap.SnapPositionListener
import app.view.ext.GlobalLayoutCallback
import app.view.ext.setPadding
import com.melbelia.common.ui.section.calendar.EventsCalendarViewModel
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.extensions.recycler_snap.SnapOnScrollListener
import com.melbelia.mobile.cablecolor.R
import scrolling.CalendarScrollListener
import event.model2.EventFormatterHolder
import com.melbelia.mobile.cablecolor.databinding.FragmentEventsCalendarBinding
import app.media.ui.OpenMediaDetailArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.diffing.PrimaryColorHelper
import kotlin.jvm.internal.Ref

class EventsCalendarFragment : Fragment(), SnapPositionListener {

    private val deviceInfo by inject<DeviceInfo>()
    private val isTablet by lazy { deviceInfo.isTablet() }

    private val calendarViewModel by viewModel<EventsCalendarViewModel>()
    /**
     * Lazy, so the binding is inflated once per fragment instance and reused when the view is
     * recreated.
     */
    private val binding by lazy { FragmentEventsCalendarBinding.inflate(layoutInflater) }
    private val calendarDayOffset by inject<EventFormatterHolder>()
    private val themeColors by inject<PrimaryColorHelper>()

    private val calendarAdapter by lazy {
        CalendarDataAdapter(
            calendarDayOffset
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    /**
     * Adapter is set first, so that the layout callback can scroll to its centre position.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        dateRecyclerView.adapter = calendarAdapter
        // Waits for a global layout because the padding depends on the measured width of the
        // RecyclerView.
        dateRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutCallback(dateRecyclerView) {
                // Side padding that lets the snapped date sit in the middle
                val currentPadding = (it.width - it.resources.getDimensionPixelSize(
                    R.dimen.calendar_date_item_width
                )) / 2
                it.setPadding(horizontal = currentPadding)
                // Starts on today rather than on position zero.
                it.scrollToPosition(calendarAdapter.centerPosition)
            }
        )

        val dateItemSnapHelper = LinearSnapHelper()
        with(dateRecyclerView) {
            // Removes old scroll listeners and any fling listener. attachToRecyclerView throws if
            // an OnFlingListener is already set.
            clearOnScrollListeners()
            onFlingListener = null
            dateItemSnapHelper.attachToRecyclerView(this)
            // Reports the snapped position only once scrolling goes idle, so intermediate dates
            // during a fling trigger no loads.
            addOnScrollListener(
                SnapOnScrollListener(
                    dateItemSnapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this@EventsCalendarFragment
                )
            )
        }

        // A mutable int shared with CalendarScrollListener, which receives this fragment as well.
        val scrolled = Ref.IntRef()
        dateRecyclerView.addOnScrollListener(CalendarScrollListener(this@EventsCalendarFragment, scrolled))


        events.setTitle(null)
        events.title.visibility = View.GONE
        // Opens media details for the clicked item, passing null as the first argument.
        events.onItemClicked = {
            findNavController().navigate(OpenMediaDetailArgs(null, it))
        }

        loading.indeterminateTintList = ColorStateList.valueOf(themeColors.primaryColor)
        
        calendarViewModel.monthTitle.observe(viewLifecycleOwner) {
            month.text = it
        }

        calendarViewModel.loading.observe(viewLifecycleOwner) {
            loading.visibility = if (it) View.VISIBLE else View.GONE
        }

        calendarViewModel.noEvents.observe(viewLifecycleOwner) {
            noMatchesText.visibility = if (it) View.VISIBLE else View.GONE
        }

        calendarViewModel.uiState.observe(viewLifecycleOwner) {
            // Marks the state with the device type before it is handed to the list, so the display
            // mode can depend on tablet versus phone.
            binding.events.applyDisplayMode(it.apply { isTablet = this@EventsCalendarFragment.isTablet })
        }

    }

    /**
     * Runs after the strip settles, so the snapped row is expected to be attached and to have a
     * view holder at this position.
     */
    override fun onDateSelected(position: Int) {
        val selectedDeviceCalendarDate = binding.dateRecyclerView.findViewHolderForAdapterPosition(position)
                as CalendarDataAdapter.DateViewHolder
        // Only the day-of-month text, such as "17", is sent to the view model, not the full date
        // or the offset.
        val selectedDate = selectedDeviceCalendarDate.binding.day.text.toString()
        if (selectedDate != null) {
            calendarViewModel.getEvents(selectedDate)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
