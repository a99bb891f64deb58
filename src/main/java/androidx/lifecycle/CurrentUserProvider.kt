package androidx.lifecycle

import app.model2.User
import repository2.UserRepository
import user.usecase.GetSessionUserUseCase

class CurrentUserProvider(
    private val userRepository: UserRepository,
) : GetSessionUserUseCase {
    /**
     * Does not suspend, unlike the fetchUser-based use cases here.
     */
    override operator fun invoke(): User = userRepository.getCurrentUser()
}
