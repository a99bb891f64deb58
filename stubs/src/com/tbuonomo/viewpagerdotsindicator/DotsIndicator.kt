// Stand-in for the dots indicator view of com.tbuonomo:dotsindicator, which no registry here
// serves; it follows a ViewPager2.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseDotsIndicator(context, attrs, defStyleAttr) {

    fun attachTo(viewPager2: ViewPager2) {
        pager = object : Pager {
            override val count: Int get() = viewPager2.adapter?.itemCount ?: 0
            override val currentItem: Int get() = viewPager2.currentItem
            override fun setCurrentItem(item: Int) {
                viewPager2.setCurrentItem(item, true)
            }
        }
        // Dots refresh only on page selection; the library also redraws on adapter data changes.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refreshDots()
        })
        refreshDots()
    }
}
