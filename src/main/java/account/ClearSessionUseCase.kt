package account

import app.session.SessionManager
import data.source.RefreshListener

/**
 * Ends a pending session refresh when the sign-up configuration is fetched again.
 */
class ClearSessionUseCase(private val session: SessionManager) : RefreshListener {

    override fun onRefresh() {
        session.setPendingRefresh(false)
    }
}
