package com.melbelia.common.util

import android.util.Log
import androidx.core.os.bundleOf
import androidx.diffing.Reporter

fun printStacktrace(tag: String, firebaseLogger: Reporter? = null) {
    // Leaves out the innermost frames, which belong to the stack trace lookup itself
    val stackTrace = Thread.currentThread().stackTrace.drop(3).joinToString("\n") { "${it.className} ${it.methodName} ${it.lineNumber}" }
    // With a reporter, the trace goes to logEvent and to saveState as an event named after tag.
    // Otherwise it goes only to logcat.
    if (firebaseLogger != null) {
        firebaseLogger.logEvent("$tag - $stackTrace")
        firebaseLogger.saveState(bundleOf("stacktacke" to stackTrace), tag)
    } else Log.d(tag, stackTrace)
}
