/*
 * Activity helpers that check whether a given activity class is on top of the app's first task,
 * and that show the unknown error string as a short toast.
 */
package viewutil

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.base.BaseActivity

object ActivityUiUtils {
    fun Context.isActivityOnTop(activity: Class<out Activity>): Boolean {
        val activityManager = ContextCompat.getSystemService(this, ActivityManager::class.java)
        // Reads only the first entry of appTasks, and any null along this chain yields false
        // because null never equals a class name.
        val topActivity = activityManager?.appTasks?.firstOrNull()?.taskInfo?.topActivity
        return topActivity?.className == activity.name
    }

    fun showUnknownError(activity: BaseActivity) {
        val message = activity.getString(R.string.unknown_error)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
