package com.melbelia.common.util

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import com.melbelia.common.R
import shell.ShellCommandExecutor
import androidx.diffing.MacAddressProvider

class DeviceInfo(
    private val context: Context,
    private val shellExecutor: ShellCommandExecutor,
    private val defaultVersion: String,
    val networkInfo: MacAddressProvider,
) {
    enum class Device {
        SDMC_DV8519B, OTHER
    }

    fun getOsVersion(withPrefix: Boolean): String {

        // Only the exact model string "DV8519B" selects the firmware lookup; any other output,
        // including null, counts as OTHER.
        val device = when (shellExecutor.execute("getprop ro.product.model")) {
            "DV8519B" -> Device.SDMC_DV8519B
            else -> Device.OTHER
        }

        val version = if (device == Device.SDMC_DV8519B) {
            // If the firmware property returns null, the version falls back to defaultVersion.
            shellExecutor.execute("getprop ro.sdmc.firmware.ver") ?: defaultVersion
        } else {
            defaultVersion
        }

        return if (withPrefix) "Android $version" else version
    }

    fun isLandscape(): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    fun isTablet(): Boolean = context.resources.getBoolean(R.bool.is_tablet_in_current_orientation)

    @Suppress("MagicNumber")
    fun isLowMemory(): Boolean {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is in bytes, so this gives MiB: 2147483648 bytes becomes 2048, which is not low
        // memory.
        val memory = (memoryInfo.totalMem) / (1024 * 1024)
        val isLowRam = memory < 1576
        return isLowRam
    }

    companion object {
        @JvmStatic
        fun getLocaleString(): String {
            // Language "en" with country "US" gives "en_US"; an empty country gives "en_".
            return "${Locale.getDefault().language}_${Locale.getDefault().country}"
        }
    }
}
