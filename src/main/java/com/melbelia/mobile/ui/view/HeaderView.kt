/*
 * Horizontal header with a back arrow and a title, configured from XML. The init block inflates
 * and binds both children, then applies the title, an optional left padding for the arrow and
 * whether the title is clickable. It wires one back action to the arrow and, if asked, to the
 * title.
 */
package com.melbelia.mobile.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.Navigation
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewHeaderBinding
import androidx.viewbinding.ViewBindings as ViewLookup

open class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * When set, it replaces navigation on click. It is read at click time, so it can be assigned
     * after construction.
     */
    var onBackPressed: (() -> Unit)? = null

    val binding: ViewHeaderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header, this)
        binding = run {
            var missingId = R.id.back_arrow
            val backArrow = ViewLookup.findChildViewById<AppCompatImageView>(this, R.id.back_arrow)
            if (backArrow != null) {
                missingId = R.id.title
                val title = ViewLookup.findChildViewById<TextView>(this, R.id.title)
                if (title != null) {
                    return@run ViewHeaderBinding(this, backArrow, title)
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        orientation = HORIZONTAL
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HeaderView,
            0, 0
        ).apply {
            val addClick: Boolean
            try {
                // Indices 0, 1 and 2 hold the clickable-title flag, the title and the arrow's left
                // padding; a missing title gives null, which clears the text.
                setTitle(getString(1))
                addClick = getBoolean(0, false)
                // -1 marks the attribute as absent, so a padding of 0 is still applied. The pixel
                // value is truncated, for example 12.7 becomes 12.
                val paddingLeft: Float = getDimension(
                    2,
                    -1f
                )
                if (paddingLeft >= 0) {
                    binding.backArrow.setPadding(
                        paddingLeft.toInt(),
                        binding.backArrow.paddingTop,
                        binding.backArrow.paddingRight,
                        binding.backArrow.paddingBottom
                    )
                }
            } finally {
                recycle()
            }
            val clickAction: (View) -> Unit = { _ ->
                try {
                    // A set callback returns Unit, which is non-null, so navigateUp runs only when
                    // no callback is set.
                    onBackPressed?.invoke() ?: Navigation.findNavController(this@HeaderView).navigateUp()
                } catch (_: Exception) {
                    // Any exception, from the callback or from finding a NavController, falls back
                    // to the activity's back handling. If the context is not itself an Activity,
                    // the click does nothing.
                    if (context is Activity) {
                        (context as Activity).onBackPressed()
                    }
                }
            }
            binding.backArrow.setOnClickListener(clickAction)
            if (addClick) {
                binding.title.setOnClickListener(clickAction)
            }
        }
    }

    fun setTitle(titleResId: Int) {
        setTitle(context.getString(titleResId))
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

}
