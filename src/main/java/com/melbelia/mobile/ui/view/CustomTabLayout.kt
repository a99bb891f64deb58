/*
 * Tab bar whose selection indicator takes the primary color supplied through Koin, and whose tabs
 * show a TabLabel as their custom view. A TabLabel shows light text while unselected and switches
 * to the semi-bold font, lifted slightly upward, when its tab is selected.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.diffing.PrimaryColorHelper
import com.google.android.material.tabs.TabLayout
import com.melbelia.mobile.cablecolor.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs, 0), KoinComponent {

    /**
     * Resolved lazily on its first use, which is the init block below.
     */
    private val primaryColorHelper: PrimaryColorHelper by inject(mode = LazyThreadSafetyMode.NONE)

    init {
        setBackgroundResource(R.drawable.tab_background)
        setSelectedTabIndicatorColor(primaryColorHelper.color)
    }

    fun createTabFromResource(textId: Int): Tab {
        return createTabWithText(context.getString(textId))
    }

    /**
     * Only creates the tab; the caller still has to add it to this layout with addTab.
     */
    fun createTabWithText(text: String): Tab {
        val tab = newTab()
        tab.customView = TabLabel(context).apply { this.text = text }
        return tab
    }

    class TabLabel @JvmOverloads constructor(context: Context) :
        androidx.appcompat.widget.AppCompatTextView(ContextThemeWrapper(context, R.style.CustomTabText), null, 0) {

        private val boldTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.muli_semi_bold)
        private val lightTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.muli_light)

        init {
            setSingleLine()
            typeface = lightTypeface
            gravity = Gravity.CENTER
            // getDimension already returns pixels, so the size is passed in px to avoid scaling it
            // a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_16))
        }

        /**
         * Runs whenever the selected state reaches this view. Selecting swaps in the bold font and
         * shifts up by tab_layout_bold_typeface_correction; deselecting restores the light font
         * and zero offset.
         */
        override fun dispatchSetSelected(selected: Boolean) {
            super.dispatchSetSelected(selected)

            typeface = if (selected) boldTypeface else lightTypeface
            translationY = if (selected) {
                -context.resources.getDimension(R.dimen.tab_layout_bold_typeface_correction)
            } else 0f
        }
    }
}
