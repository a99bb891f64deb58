/*
 * Adapts a UserRepository to TimeSource: reading timestamp returns the repository's user id, which
 * may be null.
 */
package app.elvenix

import app.events.TimeSource
import repository2.UserRepository

class CoreRepositoryIdProvider(
        private val coreRepository: UserRepository
) : TimeSource {

    override val timestamp: Long?
        get() = coreRepository.getUserId()

}
