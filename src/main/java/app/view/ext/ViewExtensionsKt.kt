/*
 * View helpers for inflation, clicks, width, margins and padding that change only the values
 * passed.
 */
package app.view.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.getInflater(): LayoutInflater = LayoutInflater.from(context)

fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Does nothing when the view has no layout params or when width is null.
 */
fun ViewGroup.setWidth(width: Int?) {
    layoutParams?.let { lp ->
        width?.let { lp.width = it }
    }
}

/**
 * Omitted margins keep their current value. Without MarginLayoutParams the call changes nothing.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.apply {
        leftMargin = left
        rightMargin = right
        topMargin = top
        bottomMargin = bottom
    }
}

/**
 * A null argument keeps that axis unchanged. For example, setPadding(vertical = 8) sets top and
 * bottom to 8 and leaves left and right as they were.
 */
fun View.setPadding(vertical: Int? = null, horizontal: Int? = null) {
    val left = if(horizontal == null) paddingLeft else horizontal
    val right = if(horizontal == null) paddingRight else horizontal
    setPadding(left, vertical ?: paddingTop, right, vertical ?: paddingBottom)
}

@JvmName("setOnClickActionOf")
fun setOnClickAction(view: View, action: () -> Unit) = view.setOnClickAction(action)
