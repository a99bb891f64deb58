/*
 * Base class for a context element stored under a fixed key. fold applies the operation to this
 * single element, and every other operation defers to the interface defaults.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext

abstract class CoroutineContextElement(final override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext { return super.minusKey(key) }

    final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    final override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }

}
