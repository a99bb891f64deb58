/*
 * Provides empty implementations of every activity lifecycle callback, so subclasses override only
 * what they need. The resumed, paused and save-instance-state callbacks are final, so they stay
 * no-ops.
 */
package androidx.diffing

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    final override fun onActivityResumed(activity: Activity) {}
    final override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
