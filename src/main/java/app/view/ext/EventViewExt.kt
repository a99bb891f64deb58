/*
 * Returns the view's viewScope property through a plain function that takes the view.
 */
package app.view.ext

import android.view.View
import kotlinx.coroutines.CoroutineScope

fun viewScope(view: View): CoroutineScope = view.viewScope
