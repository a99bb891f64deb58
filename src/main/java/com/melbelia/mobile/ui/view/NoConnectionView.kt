/*
 * Shows the offline message. The layout is inflated straight into this view. If the title or
 * message TextView is missing, construction throws an exception naming the absent id. Neither view
 * is kept. The view then paints its own background color.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melbelia.mobile.cablecolor.R

class NoConnectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        // With a root passed and no attachToRoot flag, the inflated views are attached directly to
        // this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.no_connection_view, this)

        (ViewBindings.findChildViewById<TextView>(this, R.id.message_no_connection)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    resources.getResourceName(R.id.message_no_connection)
                }"
            ))

        (ViewBindings.findChildViewById<TextView>(this, R.id.title_no_connection)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    resources.getResourceName(R.id.title_no_connection)
                }"
            ))

        // The color covers the whole view behind the inflated children.
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.no_connection_background_color
            )
        )
    }
}
