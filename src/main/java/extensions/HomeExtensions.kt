/*
 * Short forwarders: a view's coroutine scope, a click action, and copying a list into a new
 * ArrayList.
 */
package extensions

import android.view.View
import app.view.ext.setOnClickAction
import kotlinx.coroutines.CoroutineScope
import app.view.ext.viewScope as attachedViewScope

fun View.viewScope(): CoroutineScope = attachedViewScope

fun View.onClick(action: () -> Unit) = setOnClickAction(action)

fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)
