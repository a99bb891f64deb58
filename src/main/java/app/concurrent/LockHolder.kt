package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Простая блокировка на основе [Lock].
 */
open class LockHolder(
    val lock: Lock = ReentrantLock()
) : app.concurrent.Lockable {

    /**
     * Получение блокировки.
     */
    override fun lock() {
        lock.lock()
    }

    /**
     * Снятие блокировки.
     */
    final override fun unlock() {
        // This is final, so subclasses may change how locking happens but not how it is released.
        // ReentrantLock throws if the calling thread does not hold it.
        lock.unlock()
    }
}
