/*
 * Reports availability as whether the user repository says someone is logged in.
 */
package app.repository

import fetch.Availability
import repository2.UserRepository

class CoreAdapter(val coreRepository: UserRepository):Availability {
    override fun isAvailable(): Boolean {
        return coreRepository.isLoggedIn()
    }
}
