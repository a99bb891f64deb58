/*
 * Image view that fills in a missing measured side from a height-to-width ratio read from the
 * aspect_ratio attribute, which defaults to 1.
 */
package com.melbelia.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melbelia.common.R

class AspectRatioImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    private val aspectRatio: Float

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AspectRatioImageView,
            0,
            0
        )

        // Recycling in finally releases the typed array even if reading the attribute throws.
        try {
            aspectRatio = attributes.getFloat(R.styleable.AspectRatioImageView_aspect_ratio, 1.0f)
        } finally {
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var measuredWidth = measuredWidth
        var measuredHeight = measuredHeight

        // Adjusts only when super left one side at zero or below, and keeps super's result when
        // both sides are positive or both are zero. Example: width 300, height 0 and ratio 0.5
        // give height 150; width 0 and height 200 give width 400.
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            if (measuredWidth == 0 && measuredHeight == 0) return

            if (measuredWidth > 0) measuredHeight = (measuredWidth * aspectRatio).toInt()
            else measuredWidth = (measuredHeight / aspectRatio).toInt()
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
