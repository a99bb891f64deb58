package app.logging

import android.util.Log

/**
 * Process-wide logger for code that has no Reporter injected; errors go to logcat.
 */
class Logger private constructor() {

    fun logError(t: Throwable) {
        Log.e("Logger", t.message, t)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
