/*
 * An image view used as a channel-player control: it hands itself out as the interface's view,
 * ignores hint text, and fades to 45% opacity whenever it is disabled.
 */
package com.melbelia.mobile.ui.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import app.livechannel.ChannelItemView
import org.koin.core.component.KoinComponent

class PlayerImageButton(
    context: Context,
    attributeSet: AttributeSet?,
) : AppCompatImageView(
    context,
    attributeSet,
    0,
),
    ChannelItemView,
    KoinComponent {
    override val view: View
        get() = this

    /**
     * Hints are dropped here, unlike the text variant, which shows them as its label.
     */
    override fun setHintText(
        @StringRes textRes: Int,
    ) {
        // no op
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button stays visible but dimmed, and re-enabling restores full opacity.
        alpha = if (enabled) 1.0f else 0.45f
    }
}
