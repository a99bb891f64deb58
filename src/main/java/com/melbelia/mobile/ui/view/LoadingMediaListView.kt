/*
 * Builds a horizontal row of plain rounded placeholder boxes sized from dimension resources and
 * shimmers them from construction on. The box count comes from the screen width, and the inclusive
 * loop adds one more box than fits, so the row reaches past the screen edge.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.melbelia.mobile.cablecolor.R

class LoadingMediaListView(
    context: Context,
    attrs: AttributeSet?,
) : ShimmerFrameLayout(context, attrs, 0) {

    init {
        val screenWidth = context.resources.displayMetrics.widthPixels

        val margin = context.resources.getDimensionPixelSize(
            R.dimen.media_list_item_margin
        )

        val itemWidth = context.resources.getDimensionPixelSize(
            R.dimen.media_list_row_item_width
        )

        // Boxes are 60% as tall as they are wide, e.g. 200 px wide gives 120 px tall.
        val itemHeight = (itemWidth * .6).toInt()

        // How many box-plus-margin slots fit the width, e.g. 1080 / (16 + 200) = 5, so the loop
        // below adds 6 boxes.
        val rowHeight = screenWidth /
                (margin + itemWidth)

        val llContainer =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }

        for (i in 0..rowHeight step 1) {
            llContainer.addView(
                View(context).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            itemWidth,
                            itemHeight
                        ).apply {
                            // Every box carries the margin on its end side, including the last
                            // one.
                            marginEnd = margin
                        }

                    setBackgroundResource(
                        R.drawable.shape_shimmer_mobile
                    )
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
