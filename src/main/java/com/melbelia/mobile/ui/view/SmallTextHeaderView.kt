/*
 * A HeaderView variant with a smaller regular title style and a resource-defined right padding.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import com.melbelia.mobile.cablecolor.R

class SmallTextHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : HeaderView(context, attrs, 0) {

    init {
        binding.title.setTextAppearance(R.style.MuliRegular_16)
        // Left, top and bottom padding are copied from this view's own padding; only the right
        // value is replaced.
        binding.root.setPadding(
            paddingLeft,
            paddingTop,
            resources.getDimensionPixelSize(R.dimen.dimen_0_5),
            paddingBottom
        )
    }
}
