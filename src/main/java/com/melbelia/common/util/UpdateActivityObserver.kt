/*
 * Tracks the number of started activities in the startedCount shared with UpdateAppManager, so the
 * app's return to the foreground can be detected. When the count goes from zero to one, the update
 * notifier is reset. Unless that first activity is UpdateNeededActivity, a coroutine then checks
 * the repository. Starts and stops must stay paired to keep the count right.
 */
package com.melbelia.common.util

import android.app.Activity
import androidx.diffing.ActivityLifecycleAdapter
import api.model.Either
import com.melbelia.mobile.ui.section.update.UpdateNeededActivity
import kotlinx.coroutines.launch

class UpdateActivityObserver(
    private val updateAppManager: UpdateAppManager,
) : ActivityLifecycleAdapter() {

    override fun onActivityStarted(activity: Activity) {
        updateAppManager.startedCount++
        if (updateAppManager.startedCount == 1) {
            val activityClazz = activity.javaClass
            updateAppManager.appUpdateNotifier.reset()
            // This skips the check when the first started activity is the update screen itself.
            if (activityClazz != UpdateNeededActivity::class.java) {
                updateAppManager.scope.launch {
                    val result = updateAppManager.signUpStatusRepository.checkSignUpEnabled()
                    // A Left result or Right(false) shows nothing.
                    if (result is Either.Right && result.value) {
                        updateAppManager.appUpdateNotifier.showUpdateDialog()
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        updateAppManager.startedCount--
    }
}
