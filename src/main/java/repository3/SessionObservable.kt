package repository3

import kotlinx.coroutines.flow.f_2

interface SessionObservable {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun observeSession(): f_2
}
