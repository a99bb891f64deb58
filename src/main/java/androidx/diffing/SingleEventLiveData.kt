/*
 * LiveData that delivers each set value at most once to each observer. Every observer is wrapped
 * in a pending-flag wrapper. setValue marks all wrappers pending before dispatch, and a wrapper
 * forwards only while pending. So lifecycle restarts do not replay a value already delivered, and
 * a newly added observer does not receive the current value.
 */
package androidx.diffing

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val observers = ArraySet<SingleEventObserver<T>>()

    final override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        val singleEventWrapper = SingleEventObserver<T>(observer)
        observers.add(singleEventWrapper)
        @Suppress("unchecked_cast")
        super.observe(owner, singleEventWrapper as Observer<T?>)
    }

    final override fun removeObserver(observer: Observer<in T?>) {
        // Removal succeeds directly when the caller passes the wrapper itself. Otherwise the set
        // is scanned for the wrapper around the given observer, and only the first match is
        // removed.
        if (observers.remove<Observer<in T?>>(observer)) {
            super.removeObserver(observer)
        } else {
            for (sew in observers) {
                if (sew.observer == observer) {
                    observers.remove(sew)
                    super.removeObserver(sew)
                    break
                }
            }
        }
    }

    @MainThread
    final override fun setValue(t: T?) {
        observers.forEach { it.pending = true }
        super.setValue(t)
    }

    private class SingleEventObserver<T> constructor(val observer: Observer<in T?>) : Observer<T?> {
        var pending = false
        final override fun onChanged(t: T?) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
