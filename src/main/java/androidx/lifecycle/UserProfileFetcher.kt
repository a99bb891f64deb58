/*
 * Fetches the profile by delegating to fetchUser with a null argument and returning its result.
 */
package androidx.lifecycle

import repository2.SeriesRepository
import user.usecase.GetUserProfileUseCase

class UserProfileFetcher(
    private val usersRepository: SeriesRepository,
) : GetUserProfileUseCase {
    override suspend fun getUserProfile() = usersRepository.fetchUser(null)
}
