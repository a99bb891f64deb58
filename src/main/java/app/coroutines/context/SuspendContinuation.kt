/*
 * Minimal continuation shape: a context plus a resume that takes any value.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext

interface SuspendContinuation<T> {

    val context: CoroutineContext

    fun resume(value: Any?)

}
