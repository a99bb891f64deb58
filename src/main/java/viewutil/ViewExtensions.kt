/*
 * Extensions and top-level functions that forward visibility changes on a View to ViewUtils.
 */
package viewutil

import android.view.View
import viewutil.ViewUtils.makeInvisible as invisible

fun View.makeGone() = ViewUtils.makeGone(this)

fun View.makeVisible() = ViewUtils.makeVisible(this)

fun View.makeInvisible() = invisible()

/**
 * Both makeVisible forms compile to a static makeVisible(View), and likewise makeInvisible, so
 * JvmName keeps their JVM signatures apart.
 */
@JvmName("makeVisibleView")
fun makeVisible(view: View) = ViewUtils.makeVisible(view)

@JvmName("makeInvisibleView")
fun makeInvisible(view: View) = view.invisible()

fun View.hide() = ViewUtils.makeGone(this)

/**
 * Shows (fading in when animated) or hides the view.
 */
fun View.setVisibilityState(show: Boolean, animated: Boolean) = ViewUtils.setVisibilityState(this, show, animated)
