package app.coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * safeCast returns null for elements that are not E. If C is built on B, and B on A, then C's
 * topmostKey is A.
 */
abstract class TopLevelKey<B : CoroutineContext.Element, E : B>(baseKey: CoroutineContext.Key<B>, val safeCast: (element: CoroutineContext.Element) -> E?) : CoroutineContext.Key<E> {
    // Keys built on another such key share its outermost base key
    val topmostKey: CoroutineContext.Key<*> = if (baseKey is TopLevelKey<*, *>) baseKey.topmostKey else baseKey
}
