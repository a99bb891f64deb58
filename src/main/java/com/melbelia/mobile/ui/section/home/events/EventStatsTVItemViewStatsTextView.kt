/*
 * Builds the centred middle label of a stats row, with the row's inner spacing on both sides.
 */
package com.melbelia.mobile.ui.section.home.events

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melbelia.mobile.cablecolor.R

class EventStatsTVItemViewStatsTextView(
    private val context: Context,
    private val itemView: StatsRowView
) : () -> TextView {
    override fun invoke(): TextView {
        return TextView(context).apply {
            // Weight 6 gives three times the share of a weight-2 view: beside two such views, it
            // gets 6 of 10 units, or 60% of the spare width.
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                6f
            ).apply {
                marginStart = itemView.innerSpacing
                marginEnd = itemView.innerSpacing
            }
            setTextAppearance(R.style.MuliRegular_14)
            gravity = Gravity.CENTER
        }
    }
}
