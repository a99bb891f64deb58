/*
 * Restarts, or sends the user away from, the running app through new-task activity starts, and
 * some paths end the process. A restart request waits 300 ms on the given scope, then relaunches
 * the package's launch activity unless it was not forced and the login screen is on top. The other
 * two paths open the update screen or the disabled-user screen straight away.
 */
package com.melbelia.mobile.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.session.AppRecreate
import com.melbelia.mobile.ui.section.authorization.DisabledUserActivity
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity
import com.melbelia.mobile.ui.section.update.UpdateNeededActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class MobileAppRecreate(
    private val context: Context,
    private val scope: CoroutineScope,
) : AppRecreate {
    /**
     * Always forced, so the login-screen check below never applies.
     */
    override fun restartApp() {
        setRestartRequested(true)
    }

    override fun setRestartRequested(withDelay: Boolean) {
        scope.launch {
            delay(300)
            // If the service cast fails, task is null, the login check cannot match, and the
            // restart goes ahead.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val task = am?.appTasks?.firstOrNull()

            // Unless forced, don't restart while the login screen is on top
            if (!withDelay &&
                (
                    task?.taskInfo?.topActivity?.className ==
                        LoginActivity::class.qualifiedName
                )
            ) {
                return@launch
            }
            // When the package has no launch intent, nothing starts and the process keeps running.
            val restoreIntent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            restoreIntent?.let {
                context.startActivity(restoreIntent)
                // Runs only after the launch activity has been started, so the app comes back in a
                // new process.
                exitProcess(0)
            }
        }
    }

    override fun cancelRestart() {
        val intent = Intent(context, UpdateNeededActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // No process exit here, unlike the restart paths.
        context.startActivity(intent)
    }

    override fun onRestart() {
        val intent = Intent(context, DisabledUserActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // The disabled-user screen is started first, and then the current process is ended.
        exitProcess(0)
    }
}
