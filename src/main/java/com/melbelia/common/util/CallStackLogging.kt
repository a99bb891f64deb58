package com.melbelia.common.util

import androidx.diffing.Reporter

/**
 * Logs where the current call came from: the tag, then the caller frames of this thread's stack.
 */
fun logCallStack(tag: String, logger: Reporter) {
    val frames = Thread.currentThread().stackTrace
        .dropWhile { it.methodName != "logCallStack" }
        .drop(1)
        .joinToString(separator = "\n") { "    at $it" }
    logger.logEvent("$tag\n$frames")
}
