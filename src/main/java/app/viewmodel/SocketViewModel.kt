/*
 * Passes the application, socket connection, session, login use case and socket manager straight
 * to BaseSocketViewModel, and overrides onStart with an empty body, so the base class's onStart
 * behavior does not run.
 */
package app.viewmodel

import android.app.Application
import app.base.BaseSocketViewModel
import app.session.SessionManager
import app.socket.SocketRepository as SocketManager
import user.usecase.GetUserLoggedInUseCase
import com.melbelia.common.data.common.socket.SocketConnection

class SocketViewModel(
    app: Application,
    socket: SocketConnection,
    session: SessionManager,
    getUserLoggedInUseCase: GetUserLoggedInUseCase,
    socketManager: SocketManager,
) : BaseSocketViewModel(
    app,
    socket,
    session,
    getUserLoggedInUseCase,
    socketManager,
) {
    override fun onStart() { /* no-op */ }
}
