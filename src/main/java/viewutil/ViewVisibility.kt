/*
 * Thin View and RecyclerView extensions: setVisible passes both flags to setVisibilityState, and
 * addScrollListener hands the callback to ViewUtils.
 */
package viewutil

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import viewutil.ViewUtils.setVisibilityState

fun View.setVisible(visible: Boolean, invisible: Boolean = false) = setVisibilityState(visible, invisible)

fun RecyclerView.addScrollListener(callback: (Rect, Int, RecyclerView) -> Unit) =
    ViewUtils.addScrollListener(this, callback)
