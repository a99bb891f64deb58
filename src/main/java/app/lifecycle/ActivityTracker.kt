/*
 * Keeps NetworkMonitor.activityCount in step with the activity lifecycle: each created activity
 * adds one and each destroyed activity subtracts one, through the shared receiver.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.diffing.ActivityLifecycleAdapter

class ActivityTracker(
    private val receiver: NetworkMonitor
) : ActivityLifecycleAdapter() {
    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        receiver.activityCount++
    }
    
    override fun onActivityDestroyed(activity: Activity) {
        receiver.activityCount--
    }
    
}
