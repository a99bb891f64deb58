package app.view.ext

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

fun View.setMarginsDefaults(
    start: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    end: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) = setMargins(left = start, right = end, top = top, bottom = bottom)

fun viewScope(view: View): CoroutineScope = view.viewScope
