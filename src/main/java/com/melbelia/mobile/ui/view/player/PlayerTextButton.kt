/*
 * A text view used as a channel-player control: it centres its label in a fixed text style at
 * construction, shows hint text as that label, draws any image resource as its background, and
 * dims when disabled.
 */
package com.melbelia.mobile.ui.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.livechannel.ChannelItemView
import com.melbelia.mobile.cablecolor.R
import org.koin.core.component.KoinComponent

class PlayerTextButton(
    context: Context,
    attributeSet: AttributeSet?,
) : AppCompatTextView(
        context,
        attributeSet,
        0,
    ),
    ChannelItemView,
    KoinComponent {
    override val view: View
        get() = this

    init {
        gravity = Gravity.CENTER
        setTextAppearance(R.style.MuliRegular_18)
    }

    /**
     * Image resources go to the background, so the label set by setHintText still draws on top of
     * them.
     */
    override fun setImageResource(resId: Int) {
        setBackgroundResource(resId)
    }

    override fun setHintText(
        @StringRes textRes: Int,
    ) {
        setText(textRes)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Same 45% dimming as the image button, so both kinds of control look alike when disabled.
        alpha = if (enabled) 1.0f else 0.45f
    }
}
