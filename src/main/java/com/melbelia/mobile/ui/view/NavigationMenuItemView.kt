/*
 * Shows a menu row with an icon and a label. The row layout is inflated into this LinearLayout and
 * its two child views are bound by hand. The first icon and text come from XML attributes, and the
 * setters overwrite them later. Every setter relies on the binding assigned in init.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.melbelia.mobile.cablecolor.databinding.ViewNavigationMenuItemBinding
import com.melbelia.mobile.cablecolor.R
import org.koin.core.component.KoinComponent

class NavigationMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    private val binding: ViewNavigationMenuItemBinding

    init {
        // The inflated root is added as a child of this view, so the row sits one level inside
        // this LinearLayout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_navigation_menu_item, this, false)
        addView(view)

        // If the icon or text view is missing, construction fails with an exception naming the
        // absent id.
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.icon)
                }"
            )

        val text = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.text)
                }"
            )

        // The cast requires the layout's root to be a LinearLayout, otherwise construction throws
        // a ClassCastException.
        binding = ViewNavigationMenuItemBinding(view as LinearLayout, icon, text)

        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.NavigationMenuItemView,
                0,
                0
            )

        // Attribute index 0 is read as the icon resource, defaulting to 0, and index 1 as the
        // label, which is null when unset. recycle runs in finally even if applying either value
        // throws.
        try {
            binding.icon.setImageResource(
                typedArray.getResourceId(
                    0,
                    0
                )
            )
            binding.text.text =
                typedArray.getString(1)
        } finally {
            typedArray.recycle()
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setText(@StringRes text: Int) {
        binding.text.setText(text)
    }

    fun setText(string: String) {
        binding.text.text = string
    }
}
