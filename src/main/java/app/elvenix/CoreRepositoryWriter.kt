/*
 * Adapts a UserRepository to UpdateListener: each onUpdate value, including null, is stored
 * through setUserId.
 */
package app.elvenix

import app.events.UpdateListener
import repository2.UserRepository

class CoreRepositoryWriter(
        private val coreRepository: UserRepository
) : UpdateListener {

    override fun onUpdate(timestamp: Long?) {
        coreRepository.setUserId(timestamp)
    }

}
