/*
 * Lays out a horizontal row of square placeholders inflated from a layout and shimmers them from
 * construction on. The count is the screen width divided by item width plus separator width. A
 * fallback applies when the item width resource is 0 or -1.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.melbelia.mobile.cablecolor.R

class LoadingSolneVoShimmerView(
    context: Context,
    attrs: AttributeSet?,
) : ShimmerFrameLayout(context, attrs, 0) {

    init {
        val screenWidth = context.resources.displayMetrics.widthPixels

        val itemWidth = context.resources
            .getDimensionPixelSize(R.dimen.home_now_on_tv_width)

        val separatorWidth = context.resources
            .getDimensionPixelSize(R.dimen.home_now_on_tv_separator)

        // For 0 or -1 the division is skipped and the count is fixed at 1, which gives two items
        // from the inclusive loop; otherwise, e.g. 1080 / (300 + 20) = 3 gives four items.
        val w = if (itemWidth == 0 || itemWidth == -1) 1
        else screenWidth / (itemWidth + separatorWidth)

        val llContainer =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }

        val inflater = LayoutInflater.from(context)
        for (i in 0..w step 1) {
            llContainer.addView(
                inflater.inflate(
                    R.layout.view_now_on_tv_item_shimmer,
                    this,
                    false
                ).apply {
                    // Replaces the inflated params with a square of itemWidth on both sides.
                    layoutParams =
                        FrameLayout.LayoutParams(itemWidth, itemWidth).apply {
                            // The separator is applied only when the count exceeds 1, so the
                            // fallback case and very narrow screens get no gaps.
                            if (w > 1) {
                                marginEnd = separatorWidth
                            }
                        }
                })
        }

        addView(llContainer)

        val shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(ContextCompat.getColor(context, R.color.shimmer_color))
            .setHighlightColor(ContextCompat.getColor(context, R.color.darkProgressBar))
            .setDropoff(1f)
            .build()
        setShimmer(shimmer)
        startShimmer()
    }
}
