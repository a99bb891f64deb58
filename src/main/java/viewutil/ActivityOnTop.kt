/*
 * Offers ActivityUiUtils.isActivityOnTop, under an import alias, as an extension on Context.
 */
package viewutil

import android.app.Activity
import android.content.Context
import viewutil.ActivityUiUtils.isActivityOnTop as isOnTop

fun Context.isActivityOnTop(activity: Class<out Activity>): Boolean = isOnTop(activity)
