/*
 * Loads the events of one day, chosen as a number of days from today, and publishes them through
 * LiveData for a calendar screen. setOffset works out the target date, stores its month and year
 * in shared fields, and publishes a month title. It then passes the day of month to getEvents,
 * which rebuilds that day from the stored month and year and runs the loader. init calls
 * setOffset(0), so today's events start loading as soon as the view model is built.
 */
package com.melbelia.common.ui.section.calendar

import androidx.lifecycle.MutableLiveData
import api.model.Result2
import com.melbelia.common.ui.model.events.EventsDisplayMode
import com.melbelia.common.ui.section.base.BaseViewModel
import com.melbelia.common.ui.section.home.search.executeRequest
import event.model2.EventDateRequest
import fetch.Loader
import repository3.DisplayNameProvider
import app.eventlist.EventListState
import androidx.diffing.TimeFormatter
import java.util.Calendar

class EventsCalendarViewModel(
    private val formatter: TimeFormatter,
    private val getEventsUseCase: Loader,
    getLogoUseCase: DisplayNameProvider,
    ) : BaseViewModel() {

    /**
     * Int.MIN_VALUE can never equal the 0 passed from init, so that first setOffset call always
     * runs; setOffset does nothing when given the offset it already holds.
     */
    private var offset: Int = Int.MIN_VALUE
    /**
     * 0-based month as Calendar.MONTH returns it (January is 0); setOffset writes it and getEvents
     * reads it.
     */
    var month: Int = 0
    /**
     * getEvents reads this together with month, so both must describe the selected date before it
     * is called.
     */
    private var year: Int = Calendar.getInstance().get(Calendar.YEAR)
    val monthTitle: MutableLiveData<String> = MutableLiveData()
    val noEvents: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasEvents: MutableLiveData<Boolean> = MutableLiveData(false)
    val uiState: MutableLiveData<EventListState> = MutableLiveData(
        EventListState(
            true,
            false,
            0,
            EventsDisplayMode.GRID,
            ArrayList(),
        ),
    )

    private val logoName: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getLogoUseCase.getDisplayName()
    }

    init {
        setOffset(0)
    }

    /**
     * Offset is in days and may be negative; for example, on 30 January an offset of 3 lands on 2
     * February, so month becomes 1 and getEvents receives "2".
     */
    fun setOffset(offset: Int) {
        if (offset != this.offset) {
            this.offset = offset
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, offset)
            month = calendar.get(Calendar.MONTH)
            year = calendar.get(Calendar.YEAR)
            // Compared against the year at the moment of the call, not against the year of a
            // previous offset.
            val isToYear = calendar.get(Calendar.YEAR) == Calendar.getInstance()
                .get(Calendar.YEAR)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // Dates outside the current year also show the year in the title
            val formattedTitle: String = if (!isToYear) {
                formatter.formatWithPattern(
                    calendar.timeInMillis,
                    "yyyyMMMM"
                )
            } else {
                formatter.formatWithPattern(
                    calendar.timeInMillis,
                    "MMMM"
                )
            }
            monthTitle.value = formattedTitle
            getEvents(day.toString())
        }
    }

    /**
     * day must be a decimal day of month, because toInt throws NumberFormatException on anything
     * else; the request covers that day from 00:00 to 23:59 of the stored month and year.
     */
    fun getEvents(day: String) {
        val fromCalendar = Calendar.getInstance()
        fromCalendar.set(Calendar.YEAR, year)
        fromCalendar.set(Calendar.MONTH, month)
        fromCalendar[Calendar.DAY_OF_MONTH] = day.toInt()
        fromCalendar[Calendar.HOUR_OF_DAY] = 0
        fromCalendar[Calendar.MINUTE] = 0
        val fromDate: Long = fromCalendar.timeInMillis

        val toCalendar = Calendar.getInstance()
        toCalendar.set(Calendar.YEAR, year)
        toCalendar.set(Calendar.MONTH, month)
        toCalendar[Calendar.DAY_OF_MONTH] = day.toInt()
        toCalendar[Calendar.HOUR_OF_DAY] = 23
        toCalendar[Calendar.MINUTE] = 59
        val toDate: Long = toCalendar.timeInMillis

        // Both result flags are cleared before the request, so the screen does not keep showing
        // the previous day's outcome while loading.
        loading.value = true
        noEvents.value = false
        hasEvents.value = false

        executeRequest(
            false,
            {
                    getEventsUseCase
                        .load(EventDateRequest(fromDate, toDate), null)
            },
        ) { response: Result2<EventListState> ->
            when (response) {
                is Result2.Success -> {
                    // The loaded state is changed in place to grid mode and marked not loading
                    // before it is published, so uiState observers only see the finished state.
                    response.value.apply {
                        displayMode = EventsDisplayMode.GRID
                        loading = false
                    }
                    uiState.value = response.value

                    // After a success, noEvents and hasEvents always hold opposite values.
                    noEvents.value = response.value.events.isEmpty()
                    hasEvents.value = !response.value.events.isEmpty()
                    loading.value = false
                }

                else -> {}
            }
        }
    }
}
