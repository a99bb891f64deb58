/*
 * A ConstraintLayout that shows event headers as a paged carousel in a ViewPager2 with a dots
 * indicator, and moves to the next page every seven seconds. The timer restarts whenever a page is
 * selected or the headers are updated. A click on an item is passed to onItemClicked and stops the
 * rotation. The selected dot colour follows PrimaryColorHelper through a listener that is added on
 * attach and removed on detach. After a configuration change, banners are reloaded on the pages
 * that are laid out, and the other pages are recorded in pendingPositions so they load when
 * selected.
 */
package com.melbelia.mobile.ui.view.events

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melbelia.mobile.cablecolor.databinding.ViewEventsHeaderRowViewBinding
import com.melbelia.mobile.ui.section.home.dashboard.EventsHomeHeaderAdapter
import extensions.viewScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model2.EventHomeHeader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.diffing.PrimaryColorHelper

class EventsHeaderHomeRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs), KoinComponent {

  companion object {
    const val DEFAULT_PAGE = 0

    /**
     * ViewPager2 keeps its pages in a RecyclerView that is its first child. A page that is not
     * currently laid out has no view holder, so this returns null, and callers treat null as not
     * yet rendered.
     */
    private fun EventsHeaderHomeRowView.getPageView(position: Int): EventHomeHeaderView? =
      (binding.viewPagerEventsHeaderRow[0] as? RecyclerView)?.findViewHolderForAdapterPosition(position)?.itemView as? EventHomeHeaderView
  }

  private val adapter: EventsHomeHeaderAdapter by lazy {
    EventsHomeHeaderAdapter { item ->
      onItemClicked(item)
      // The user picked an event, stop the auto-rotation timer.
      scheduledChangeJob?.cancel()
    }
  }
  private val binding = ViewEventsHeaderRowViewBinding.inflate(LayoutInflater.from(context), this)

  private val primaryColorHelper by inject<PrimaryColorHelper>()

  /** Pages that were not laid out on the last configuration change; they are rendered once selected. */
  private val pendingPositions = mutableSetOf<Int>()

  var onItemClicked: (EventHomeHeader) -> Unit = {}

  private val eventHeadersColorListener: () -> Unit = {
    binding.dotsIndicator.selectedDotColor = primaryColorHelper.primaryColor
  }

  init {
    setClipChildren(true)
    binding.viewPagerEventsHeaderRow.adapter = adapter
    binding.viewPagerEventsHeaderRow.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        scheduleChangePage()
        // A page recorded during the last configuration change gets its banner loaded the first
        // time it is selected, and is then removed from the set so it loads only once.
        if (pendingPositions.contains(position)) {
          getPageView(position)?.apply {
            loadBanner()
            pendingPositions.remove(position)
          }
        }
      }
    })
    binding.dotsIndicator.attachTo(binding.viewPagerEventsHeaderRow)
    binding.dotsIndicator.selectedDotColor = primaryColorHelper.primaryColor
  }

  override fun onConfigurationChanged(newConfig: Configuration?) {
    super.onConfigurationChanged(newConfig)
    viewScope().launch {
      // The 350 ms wait comes before the holders are looked up, so pages are checked after the new
      // layout. The set is cleared first, so only pages still missing after this pass stay
      // pending.
      delay(350)
      pendingPositions.clear()
      for (position in 0 until adapter.itemCount) {
        getPageView(position)?.let { view ->
          view.loadBanner()
        } ?: pendingPositions.add(position)
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    primaryColorHelper.listeners += eventHeadersColorListener
    binding.dotsIndicator.selectedDotColor = primaryColorHelper.primaryColor
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Drops the helper's reference to this view; it is registered again on attach.
    primaryColorHelper.listeners -= eventHeadersColorListener
  }

  /**
   * Holds the pending auto-advance. It stays null until the first schedule, and a click cancels
   * it.
   */
  private var scheduledChangeJob: Job? = null

  fun updateHeaders(headers: List<EventHomeHeader>) {
    adapter.updateItems(headers)
    scheduleChangePage()
  }

  private fun scheduleChangePage() {
    // Cancelling first keeps at most one timer alive. Without it, each page selection would add
    // another concurrent advance.
    scheduledChangeJob?.cancel()
    scheduledChangeJob = viewScope().launch {
      delay(7000)
      with(binding.viewPagerEventsHeaderRow) {
        val itemCount = this@EventsHeaderHomeRowView.adapter.itemCount
        // With 3 items and currentItem 2, the page becomes (2 + 1) % 3 = 0, which wraps to the
        // first page. Setting currentItem fires onPageSelected, which schedules the next change.
        // The itemCount check avoids a modulo by zero when the list is empty.
        if (itemCount > 0) currentItem = (currentItem + 1) % itemCount
      }
    }
  }

}
