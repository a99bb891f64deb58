/*
 * Builds a version label from the fixed version name, plus a dev suffix when the flag is set, and
 * the OS version. The parts are inserted into a localized string resource through the stored
 * Context.
 */
package androidx.diffing

import android.content.Context
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.R.string as StringRes

class AppVersion(private val context: Context, private val deviceInfo: DeviceInfo) {
    val version = "1.10.2"
    private val isDev = false

    companion object {
        @JvmStatic
        fun formatVersion(appVersion: AppVersion): String = with(appVersion) {
            context.getString(
                StringRes.version_text,
                buildString {
                    append(version)
                    if (isDev) append(" dev")
                },
                deviceInfo.getOsVersion(false)
            )
        }

    }
}
