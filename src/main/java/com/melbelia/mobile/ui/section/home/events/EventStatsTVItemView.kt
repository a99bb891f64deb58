/*
 * Builds one horizontal row of three centered text columns in code: home on the left, stats in the
 * middle and away on the right. Each column is a lazily created TextView whose factory lambda
 * reads the spacing fields, so those fields must hold pixel values before init adds the views.
 * Calling setTexts replaces all three texts at once.
 */
package com.melbelia.mobile.ui.section.home.events

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import com.melbelia.mobile.cablecolor.R

internal class EventStatsTVItemView(
    context: Context,
) : LinearLayout(
    context,
    /* attrs = */null,
) {
    /**
     * The edge value sits on the outer side of each side column and on both sides of the middle
     * column; the inner value sits between a side column and the middle.
     */
    private val edgeSpacing = resources.getDimensionPixelSize(R.dimen.dimen_1)
    private val innerSpacing = resources.getDimensionPixelSize(R.dimen.dimen_0_5)

    /**
     * Returns a factory lambda, not a view; the lazy delegate runs it once, on first access.
     */
    private fun homeTextViewInitializer(
        context: Context,
        parent: EventStatsTVItemView,
    ) =
        {
            TextView(context).apply {
                layoutParams = parent.innerHorizontalLayoutParams(
                    weight = 1f,
                    endMargin = parent.innerSpacing,
                    startMargin = parent.edgeSpacing,
                )
                setTextAppearance(R.style.BodySmallBold)
                setTextColor(parent.context.getColor(R.color.text))
                textAlignment = TEXT_ALIGNMENT_CENTER
            }
        }

    /**
     * Mirrors the home column, with the inner margin at the start, facing the stats column, and
     * the edge margin at the end.
     */
    private fun awayTextViewInitializer(
        context: Context,
        parent: EventStatsTVItemView,
    ) =
        {
            TextView(context).apply {
                layoutParams = parent.innerHorizontalLayoutParams(
                    weight = 1f,
                    endMargin = parent.edgeSpacing,
                    startMargin = parent.innerSpacing,
                )
                setTextAppearance(R.style.BodySmallBold)
                setTextColor(parent.context.getColor(R.color.text))
                textAlignment = TEXT_ALIGNMENT_CENTER
            }
        }


    private fun statsTextViewInitializer(
        context: Context,
        parent: EventStatsTVItemView,
    ) =
        {
            TextView(context).apply {
                // Weight 2 against 1 for each side column gives the middle column twice the weight
                // of either side.
                layoutParams = parent.innerHorizontalLayoutParams(
                    weight = 2f,
                    endMargin = parent.edgeSpacing,
                    startMargin = parent.edgeSpacing,
                )
                // Regular gray text, while the side columns use bold text in the main text color.
                setTextAppearance(R.style.BodySmall)
                setTextColor(parent.context.getColor(R.color.text_gray))
                textAlignment = TEXT_ALIGNMENT_CENTER
            }
        }

    private val awayTextView: TextView by lazy(
        awayTextViewInitializer(
            context = context,
            parent = this,
        )
    )

    private val homeTextView: TextView by lazy(
        homeTextViewInitializer(
            context = context,
            parent = this,
        )
    )

    private val statsTextView: TextView by lazy(
        statsTextViewInitializer(
            context = context,
            parent = this,
        )
    )

    // Declared after the spacings and lazy views so they are set up before use.
    init {
        orientation = HORIZONTAL

        layoutParams = LayoutParams(
            /* width = */ LayoutParams.MATCH_PARENT,
            /* height = */ LayoutParams.MATCH_PARENT,
        )

        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dimen_0_25)
        updatePadding(
            top = verticalPadding,
            bottom = verticalPadding,
        )

        // The add order sets the left-to-right placement, and these first accesses run each lazy
        // factory.
        addView(homeTextView)
        addView(statsTextView)
        addView(awayTextView)
    }

    fun setTexts(statsText: String?, home: String, away: String) {
        // A null stats text leaves the middle column empty.
        statsTextView.text = statsText
        homeTextView.text = home
        awayTextView.text = away
    }
}
