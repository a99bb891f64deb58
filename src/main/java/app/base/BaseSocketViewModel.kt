/*
 * Links socket state and session state. The session's active flag drives connect and disconnect,
 * and the socket callbacks write that flag back through the main looper. Construction registers
 * both listeners, connects only for a logged-in user and then calls onStart.
 */
package app.base

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import app.session.SessionManager
import app.socket.SocketRepository
import com.melbelia.common.data.common.socket.SocketConnection
import repository.SocketController
import user.usecase.GetUserLoggedInUseCase

abstract class BaseSocketViewModel(
    app: Application,
    private val socket: SocketConnection,
    private val session: SessionManager,
    private val getUserLoggedInUseCase: GetUserLoggedInUseCase,
    private val socketManager: SocketRepository,
) : AndroidViewModel(app), SocketController, SocketConnection.SocketListener {

    /**
     * Socket callbacks post their session changes here so that they run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Registered before the connect call below, so the first socket callbacks reach this view
        // model.
        socket.addListener(this)
        session.addListener(object : SessionManager.SessionListener() {
            override fun onActiveChanged(active: Boolean) {
                if (active) socket.connect() else socket.disconnect(resetEnabled = true)
            }
        })
        // Without a logged-in user the socket stays down until the session turns active.
        if (getUserLoggedInUseCase.isUserLoggedIn()) socket.connect()
        onStart()
    }

    override fun onConnected() {
        mainHandler.post { if (session.isActive()) session.setActive(false) }
    }

    // A connected socket reports errors only for the server's session events (a session over the
    // limit); connection failures arrive while it is down and are retried by the socket itself.
    override fun onError(errorMessage: String) {
        if (socket.isConnected) mainHandler.post { session.setActive(true) }
    }

    override fun onDisconnected(resetEnabled: Boolean) {
        mainHandler.post { if (session.isActive()) session.setActive(false) }
    }

    override fun onReconnect() {
        // Per SocketRepository, release resets the socket connection.
        socketManager.release()
    }
}
