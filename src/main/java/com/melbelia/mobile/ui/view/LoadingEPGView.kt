/*
 * Fills a vertical column with placeholder EPG rows inflated from layouts and animates them with a
 * shimmer that starts during construction. A styleable value picks which extra row type is mixed
 * in, and the row count follows the screen height.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.melbelia.mobile.cablecolor.R

class LoadingEPGView(
    context: Context,
    attrs: AttributeSet?,
) : ShimmerFrameLayout(context, attrs, 0) {

    init {
        // Reads the first LoadingEPGView attribute; when it is absent the value is 0, which
        // matches neither branch below, so every row is a plain item row.
        val type = context.obtainStyledAttributes(attrs, R.styleable.LoadingEPGView).run {
            getInt(0, 0).also {
                recycle()
            }
        }

        // Number of rows that fit the screen height, e.g. 2000 px / 100 px = 20.
        val rowHeight = context.resources.displayMetrics.heightPixels /
                context.resources.getDimensionPixelSize(R.dimen.epg_row_height)

        val llContainer =
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }

        val inflater = LayoutInflater.from(context)

        // The range is inclusive, so 20 gives 21 rows; type 1 puts channel rows at i = 0, 3, ...,
        // 18 and type 2 puts date rows at 0, 6, 12, 18.
        for (i in 0..rowHeight step 1) {
            llContainer.addView(
                inflater.inflate(
                    // type 1 mixes in channel rows, type 2 mixes in date rows
                    when {
                        type == 1 && i % 3 == 0 ->
                            R.layout.epg_channel_shimmer
                        type == 2 && i % 6 == 0 -> R.layout.epg_date_shimmer
                        else -> R.layout.epg_item_shimmer
                    },
                    llContainer,
                    false
                )
            )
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
