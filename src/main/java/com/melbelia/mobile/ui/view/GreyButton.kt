/*
 * Button styled from three XML flags and from the primary color supplied through Koin. The init
 * block sets a fixed text size, padding, font and centering. It then reads allCaps, option and
 * filled to choose an outlined or solid background and a text color, and finally tints the
 * compound drawables. Text and icon colors switch between light and dark grey by the perceived
 * brightness of the primary color, so they contrast with a filled primary background.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.diffing.PrimaryColorHelper
import com.melbelia.mobile.cablecolor.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GreyButton(
    context: Context,
    attrs: AttributeSet?
) : androidx.appcompat.widget.AppCompatButton(context, attrs, 0),
    KoinComponent {

    private val primaryColorHelper: PrimaryColorHelper by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Defaults to true and is overwritten from the attribute before setDrawableTint reads it, so
     * the tint call must stay after the attribute block.
     */
    private var filled: Boolean = true

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_17))
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dimen_0_5)
        val horizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.dimen_2)
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        typeface = ResourcesCompat.getFont(context, R.font.muli_regular)
        gravity = Gravity.CENTER
        isAllCaps = false
        // Indices 0, 1 and 2 are allCaps, option and filled. They must stay in step with the order
        // in R.styleable.GreyButton.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GreyButton,
            0,
            0
        ).apply {
            // Declared outside try so the text color, which is set after the TypedArray is
            // recycled, can still use it.
            val option: Boolean
            try {
                isAllCaps = getBoolean(0, false)
                filled = getBoolean(2, true)
                option = getBoolean(1, false)

                // Filled buttons use the primary color and all others light grey; option then
                // decides whether this color strokes an outline or fills the shape.
                val backgroundColor: Int = if (filled) primaryColorHelper.color else
                    ContextCompat.getColor(context, R.color.light_grey)

                // If the drawable is not a GradientDrawable, the as? cast yields null and the
                // button gets no background.
                background = if (option) {
                    (AppCompatResources.getDrawable(
                        context,
                        R.drawable.grey_button_background_not_focused
                    ) as? GradientDrawable)?.apply {
                        setStroke(
                            this@GreyButton.resources.getDimensionPixelSize(R.dimen.grey_button_stroke_width),
                            ColorStateList.valueOf(backgroundColor)
                        )
                    }
                } else {
                    (AppCompatResources.getDrawable(
                        context,
                        R.drawable.grey_button_background_focused
                    ) as? GradientDrawable)?.apply {
                        setColor(backgroundColor)
                    }
                }
            } finally {
                recycle()
            }

            setTextColor(
                if (option) ContextCompat.getColor(context, R.color.light_grey) else {
                    // For pure blue (0, 0, 255) the weighted sum is 29.07, so darkness is 1 -
                    // 0.114 = 0.886 and the color counts as dark; for white it is 0.
                    val primaryColor = primaryColorHelper.color
                    // Perceived darkness of the primary color
                    val isPrimaryColorDark = 1 - (0.299 * Color.red(primaryColor) +
                            0.587 * Color.green(primaryColor) +
                            0.114 * Color.blue(primaryColor)) / 255 >= 0.5
                    // Light grey text is used only on a filled, dark primary background; an
                    // unfilled button or a light primary gets dark grey.
                    if (isPrimaryColorDark && filled) ContextCompat.getColor(context, R.color.light_grey) else
                        ContextCompat.getColor(context, R.color.dark_grey_2)
                }
            )
        }

        setDrawableTint(context)
    }

    private fun setDrawableTint(context: Context) {
        // Uses the same darkness test as the text color but ignores option, so only filled decides
        // whether the primary's darkness matters.
        val tintColor: Int = if (filled) {
            val primaryColor = primaryColorHelper.color
            // Perceived darkness of the primary color
            val isPrimaryColorDark = 1 - (0.299 * Color.red(primaryColor) +
                    0.587 * Color.green(primaryColor) +
                    0.114 * Color.blue(primaryColor)) / 255 >= 0.5
            if (isPrimaryColorDark)
                ContextCompat.getColor(context, R.color.light_grey) else
                ContextCompat.getColor(context, R.color.dark_grey_2)
        } else ContextCompat.getColor(context, R.color.dark_grey_2)

        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
    }
}
