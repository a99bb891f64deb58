/*
 * Supplies the display name by returning the UserRepository's getToken value, which may be null.
 */
package provider

import repository2.UserRepository
import repository3.DisplayNameProvider

class CoreNameProvider(
    private val coreRepository: UserRepository
) : DisplayNameProvider {
    override fun getDisplayName(): String? {
        return coreRepository.getToken()
    }
}
