/*
 * Exposes ViewUtils.focusFirstChild as an extension callable on any RecyclerView.
 */
package viewutil

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.focusFirstChild() = ViewUtils.focusFirstChild(this)
