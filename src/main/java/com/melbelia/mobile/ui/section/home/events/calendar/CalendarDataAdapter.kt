/*
 * Builds an endless horizontal strip of dates for a RecyclerView, where the middle position stands
 * for today and each other position is that many days before or after it. When a row is bound, its
 * position is turned into a day offset, and that offset is turned into a day-of-month and weekday
 * label. The result is cached per offset. The offset is also stored in the row's tag.
 */
package com.melbelia.mobile.ui.section.home.events.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.getInflater
import com.melbelia.mobile.cablecolor.databinding.EventCalendarDateItemViewBinding
import event.model2.EventDay
import event.model2.EventFormatterHolder
import java.util.Calendar

class CalendarDataAdapter(private val calendarDayOffset: EventFormatterHolder) :
    RecyclerView.Adapter<CalendarDataAdapter.DateViewHolder>() {

    /**
     * Keyed by day offset, so each offset is formatted once and keeps the date it got on its first
     * bind for as long as the adapter lives.
     */
    private val dateCache: HashMap<Int, EventDay> = HashMap()

    // Position shown as today; the list extends endlessly to both sides of it
    val centerPosition = Int.MAX_VALUE / 2

    override fun getItemCount(): Int {
        // Effectively unlimited, so scrolling never reaches either end; centerPosition leaves
        // about a billion days on each side.
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        // Days from today, not weeks: position centerPosition + 3 gives 3, which is today plus
        // three days.
        val weekOffset = position - centerPosition
        val calendarItem = dateCache.getOrPut(weekOffset) {
            val deviceCalendar = Calendar.getInstance()
            deviceCalendar.add(Calendar.DAY_OF_YEAR, weekOffset)

            val timeMillis = deviceCalendar.timeInMillis
            val date = calendarDayOffset.formatter.formatWithPattern(timeMillis, "d")
            // Strips any periods that a locale adds to abbreviated weekday names.
            val dayOfWeek = calendarDayOffset.formatter.formatWithPattern(timeMillis, "E").replace(".", "")

            EventDay(date, dayOfWeek, weekOffset)
        }
        holder.binding.day.text = calendarItem.day
        holder.binding.weekDay.text = calendarItem.label
        // The row keeps its day offset so that code holding only the view can find out which day
        // it shows.
        holder.itemView.tag = calendarItem.weekOffset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        return DateViewHolder(
            EventCalendarDateItemViewBinding.inflate(
                parent.getInflater(), parent, false
            )
        )
    }

    inner class DateViewHolder(val binding: EventCalendarDateItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
