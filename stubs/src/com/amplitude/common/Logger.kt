// Stand-in for the Amplitude SDK's logger (com.amplitude:analytics-common); writes to the Android log.
package com.amplitude.common

import android.util.Log

open class Logger {
    fun warn(message: String) {
        Log.w("Amplitude", message)
    }
}
