/*
 * Serves the session user by returning the repository's current user, read anew on each invoke.
 */
package androidx.lifecycle

import app.model2.User
import repository2.SeriesRepository
import user.usecase.GetSessionUserUseCase

class CurrentUserProvider(
    private val userRepository: SeriesRepository,
) : GetSessionUserUseCase {
    override operator fun invoke(): User = userRepository.getCurrentUser()
}
