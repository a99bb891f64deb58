/*
 * Declares the session operations: the active and pending-refresh flags, the stored token and
 * user, and listener registration. InvalidateSessionDefaults turns a bit mask into
 * invalidateSession's three booleans, and SessionListener offers empty hooks for subclasses to
 * override.
 */
package app.session

import app.model2.User

interface SessionManager {
    fun isActive(): Boolean
    fun hasAuthToken(): Boolean
    fun isPendingRefresh(): Boolean
    fun setActive(active: Boolean)
    fun hasStoredSession(): Boolean
    fun invalidateSession(restartRequested: Boolean, clearToken: Boolean = true, requestRestart: Boolean = true)
    fun addListener(listener: SessionListener)
    fun removeListener(listener: SessionListener)
    fun setAuthToken(value: String)
    fun setPendingRefresh(pending: Boolean)
    fun saveUser(value: User)
    fun loadUser(): User
    fun notifyListenersCleared()
    fun getAuthToken(): String
    fun persistSessionActive(active: Boolean)

    object InvalidateSessionDefaults {
        // Calls invalidateSession with the arguments selected by the bits of mask.
        @JvmStatic
        fun invalidateSession(sessionManager: SessionManager, restartRequested: Boolean, mask: Int) {
            // Bit 1 forces restartRequested to false, and bits 4 and 8 set clearToken and
            // requestRestart. An unset bit gives false, not the interface default of true. For
            // example, mask 12 with restartRequested true passes (true, true, true).
            sessionManager.invalidateSession(
                    if ((mask and 1) != 0) false else restartRequested,
                    (mask and 4) != 0,
                    (mask and 8) != 0
            )
        }
    }

    /**
     * Listener for changes of the session state.
     */
    open class SessionListener {
        open fun onActiveChanged(active: Boolean) {}
        open fun onSessionChanged(active: Boolean) {}
        open fun onCleared() {}
    }
}
