/*
 * Schedules and cancels runnables on the main thread's handler; cancel removes only pending posts
 * of that same runnable instance.
 */
package androidx.diffing

import android.os.Handler
import android.os.Looper

class DelayedRunner {
    private val handler: Handler = Handler(Looper.getMainLooper())
    
    fun postDelayed(r: Runnable, milliseconds: Long) {
        handler.postDelayed(r, milliseconds)
    }

    fun cancel(r: Runnable) {
        handler.removeCallbacks(r)
    }
}
