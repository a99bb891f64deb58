/*
 * Builds the home-side text view of a stats row. Width 0 with weight 2 makes its size come from
 * the row's spare width. It keeps the row's edge spacing at its start and aligns its text to the
 * start.
 */
package com.melbelia.mobile.ui.section.home.events

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melbelia.mobile.cablecolor.R

class EventStatsTVItemViewHomeTextView(
    private val context: Context,
    private val itemView: StatsRowView
) : () -> TextView {
    override fun invoke(): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                2f
            ).apply {
                marginStart = itemView.edgeSpacing
            }
            setTextAppearance(R.style.MuliRegular_14)
            gravity = Gravity.START
        }
    }
}
