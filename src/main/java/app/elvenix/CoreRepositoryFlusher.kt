/*
 * Adapts a UserRepository to Refreshable, so that each refresh clears the repository's session.
 */
package app.elvenix

import app.events.Refreshable
import repository2.UserRepository

class CoreRepositoryFlusher(
        private val coreRepository: UserRepository
) : Refreshable {

    override fun refresh() {
        coreRepository.clearSession()
    }

}
