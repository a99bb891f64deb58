/*
 * Builds layout params for one cell of a horizontal LinearLayout: zero width so that weight shares
 * out the row, wrapped height, and the given start and end margins.
 */
package com.melbelia.mobile.ui.section.home.events

import android.view.ViewGroup
import android.widget.LinearLayout

internal fun LinearLayout.innerHorizontalLayoutParams(
    weight: Float,
    endMargin: Int,
    startMargin: Int,
): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight).apply {
        marginStart = startMargin
        marginEnd = endMargin
    }
