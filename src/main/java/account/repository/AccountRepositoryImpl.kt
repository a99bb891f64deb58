/*
 * Refreshes the session by fetching home from the media repository, first releasing the socket
 * repository when forced.
 */
package account.repository

import api.model.Result2
import app.api.repository.SessionRepository
import repository2.MediaRepository
import app.socket.SocketRepository

internal class AccountRepositoryImpl(
    private val repository: MediaRepository,
    private val socketRepository: SocketRepository
) : SessionRepository {
    override suspend fun refresh(force: Boolean): Result2<Unit> {
        // Without force, the socket repository is left untouched and only getHome runs.
        if (force) {
            socketRepository.release()
        }
        return repository.getHome()
    }
}
