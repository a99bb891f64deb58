package app.session

import com.google.gson.Gson as JsonConverter
import androidx.diffing.Reporter
import app.model2.User
import app.repository2.ContentRepository
import com.google.gson.JsonIOException
import com.melbelia.common.util.logCallStack
import java.io.IOException
import java.io.StringWriter

/**
 * Implementation of [SessionManager] that keeps the session data in local preferences.
 *
 * @param localSharedPreferences The [ContentRepository] instance for persisting session data.
 * @param appRecreate The [AppRecreate] instance for restarting the application.
 * @param logger The [Reporter] instance for logging events.
 */
class SessionManagerImpl(
    @JvmField val localSharedPreferences: ContentRepository,
    @JvmField val appRecreate: AppRecreate,
    @JvmField val logger: Reporter
) : SessionManager {
    @JvmField var active: Boolean = false
    @JvmField var pendingRefresh: Boolean = false
    /**
     * Listeners are called in the order they were added; one added twice is called twice.
     */
    @JvmField val listeners = ArrayList<SessionManager.SessionListener>()

    /**
     * Returns whether the session is currently active.
     */
    override fun isActive(): Boolean {
        return active
    }

    /**
     * Returns whether a session token has been previously stored.
     */
    override fun hasAuthToken(): Boolean {
        // A token of spaces only counts as absent, and clearing stores an empty string.
        return getAuthToken().isNotBlank()
    }

    /**
     * Returns whether a session refresh is pending.
     */
    override fun isPendingRefresh(): Boolean {
        return pendingRefresh
    }

    /**
     * Sets whether the session is active and notifies all listeners.
     * @param active Boolean indicating whether the session is active.
     */
    override fun setActive(active: Boolean) {
        // Only the in-memory flag changes; the stored flag is set by persistSessionActive.
        this.active = active
        listeners.forEach { it.onSessionChanged(active) }
    }

    /**
     * Returns the stored session active flag.
     */
    override fun hasStoredSession(): Boolean {
        return localSharedPreferences.hasItem("session_active")
    }

    /**
     * Invalidates the current session.
     * @param restartRequested Boolean passed on to [AppRecreate] when a restart is requested.
     * @param clearToken Boolean indicating whether to clear the app's session token.
     * @param requestRestart Boolean indicating whether to request an app restart.
     */
    override fun invalidateSession(restartRequested: Boolean, clearToken: Boolean, requestRestart: Boolean) {
        // Runs before the token is cleared, so hasAuthToken still holds and listeners hear
        // onActiveChanged(false).
        persistSessionActive(false)
        if (clearToken) {
            logCallStack("InvalidateSession", logger)
            setAuthToken("")
        }

        if (requestRestart) {
            // Without requestRestart the restartRequested value is ignored.
            appRecreate.setRestartRequested(restartRequested)
        }
    }

    /**
     * Adds a listener to subscribe to session state changes.
     */
    override fun addListener(listener: SessionManager.SessionListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: SessionManager.SessionListener) {
        listeners.remove(listener)
    }

    /**
     * Notifies all subscribed listeners that the session was cleared.
     */
    override fun notifyListenersCleared() {
        listeners.forEach { it.onCleared() }
    }

    /**
     * Stores the user session token.
     * @param value String containing the token to be stored.
     */
    override fun setAuthToken(value: String) {
        localSharedPreferences.updateItem("auth_token", value, true)
    }

    /**
     * Sets whether a session refresh is pending.
     * @param pending Boolean indicating whether a refresh is pending.
     */
    override fun setPendingRefresh(pending: Boolean) {
        pendingRefresh = pending
    }

    /**
     * Encodes a user object to serialize and store it.
     * @param value The User model object to be encoded.
     */
    override fun saveUser(value: User) {
        val gson = JsonConverter()
        localSharedPreferences.updateItem("user", StringWriter().run {
            try {
                gson.toJson(
                    value, User::class.java,
                    gson.newJsonWriter(this)
                )
            } catch (e: IOException) {
                // Wraps the checked IOException in Gson's unchecked JsonIOException, so callers
                // need not declare it.
                throw JsonIOException(e)
            }
            toString()
        }, false)
    }

    /**
     * Loads the saved user and deserializes it.
     */
    override fun loadUser(): User {
        val savedUser = localSharedPreferences.resolveUrl("user")
        return JsonConverter().fromJson(savedUser, User::class.java)
    }

    /**
     * Returns the stored session token, or an empty string if none is stored.
     */
    override fun getAuthToken(): String {
        // A missing token reads as an empty string, never null.
        return localSharedPreferences.resolveUrl("auth_token") ?: ""
    }

    /**
     * Stores the session active flag and notifies listeners.
     */
    override fun persistSessionActive(active: Boolean) {
        localSharedPreferences.setFlag("session_active", active)
        // Deactivating without a token notifies nobody.
        if (active || hasAuthToken()) listeners.forEach { it.onActiveChanged(active) }
    }
}
