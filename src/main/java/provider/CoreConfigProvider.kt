/*
 * Implements DetailsRepository by passing fetchDetails to the UserRepository's refreshToken and
 * returning its Result2 unchanged.
 */
package provider

import api.model.Result2
import repository2.UserRepository
import repository3.DetailsRepository

class CoreConfigProvider(
    private val coreRepository: UserRepository
) : DetailsRepository {
    override suspend fun fetchDetails(): Result2<Unit> {
        return coreRepository.refreshToken()
    }
}
