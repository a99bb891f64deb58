/*
 * Returns the running process's name through Application.getProcessName.
 */
package app.network

import android.app.Application

object ProcessUtils {
    fun currentProcessName(): String {
        return Application.getProcessName()
    }
}
