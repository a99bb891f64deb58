// Stand-in for the base view of the ViewPager dots indicator library
// (com.tbuonomo:dotsindicator), which no registry here serves. It shows one dot per page of the
// attached pager and moves the pager when a dot is clicked (if dotsClickable).
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The paged view the dots follow. */
    interface Pager {
        val count: Int
        val currentItem: Int
        fun setCurrentItem(item: Int)
    }

    var dotsClickable = true
    var pager: Pager? = null
        protected set

    var selectedDotColor: Int = Color.WHITE
        set(value) {
            field = value
            refreshDots()
        }
    var dotsColor: Int = Color.GRAY

    /** Rebuilds the dots from the pager's page count and colours the current one. */
    fun refreshDots() {
        val pager = pager
        val count = pager?.count ?: 0
        if (childCount != count) {
            removeAllViews()
            val size = (8 * resources.displayMetrics.density).toInt()
            for (i in 0 until count) {
                addView(View(context).apply {
                    layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
                    setOnClickListener { if (dotsClickable && i < (this@BaseDotsIndicator.pager?.count ?: 0)) this@BaseDotsIndicator.pager?.setCurrentItem(i) }
                })
            }
        }
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == pager?.currentItem) selectedDotColor else dotsColor)
            }
        }
    }
}
