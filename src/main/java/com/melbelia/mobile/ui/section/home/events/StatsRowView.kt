/*
 * Builds a three-cell horizontal row and sets its texts. The cells are created lazily by helper
 * factories. init adds them in order: home, stat label, away.
 */
package com.melbelia.mobile.ui.section.home.events

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melbelia.mobile.cablecolor.R

/**
 * One stat line of the match overlay: home value, stat label, away value.
 */
class StatsRowView(context: Context) : LinearLayout(context) {

    /**
     * Resolved to pixels once, at construction, from dimension resources.
     */
    val edgeSpacing = resources.getDimensionPixelSize(R.dimen.dimen_1)
    val innerSpacing = resources.getDimensionPixelSize(R.dimen.dimen_0_5)

    private val homeTextView: TextView by lazy(EventStatsTVItemViewHomeTextView(context, this))
    private val statsTextView: TextView by lazy(EventStatsTVItemViewStatsTextView(context, this))
    private val awayTextView: TextView by lazy(EventStatsTVItemViewAwayTextView(context, this))

    /**
     * Adding the views here forces each lazy cell to be created, left to right in the order shown.
     */
    init {
        orientation = HORIZONTAL
        addView(homeTextView)
        addView(statsTextView)
        addView(awayTextView)
    }

    /**
     * statsText may be null, which leaves the label cell empty.
     */
    fun setTexts(statsText: String?, home: String, away: String) {
        statsTextView.text = statsText
        homeTextView.text = home
        awayTextView.text = away
    }
}
