/*
 * Declares error reporting, event logging, user event handling and saving of Bundle state.
 */
package androidx.diffing

import android.os.Bundle
import app.model2.User

interface Reporter {
    fun reportError(t: Throwable)
    fun logEvent(event: String)
    fun handleEvent(user: User)
    fun saveState(value: Bundle, key: String)
}
