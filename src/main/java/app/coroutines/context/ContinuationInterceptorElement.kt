/*
 * Declares a context element that wraps a ContinuationImpl through interceptContinuation and is
 * later handed a SuspendContinuation to release.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.internal.d_2

interface ContinuationInterceptorElement : CoroutineContext.Element {

    fun releaseContinuation(continuation: SuspendContinuation<*>)

    fun interceptContinuation(continuation: ContinuationImpl): d_2

    /**
     * Lookup key for this element within a context.
     */
    object ContinuationInterceptorKey : CoroutineContext.Key<ContinuationInterceptorElement>

    companion object {
        const val initialValue = 0
    }

}
