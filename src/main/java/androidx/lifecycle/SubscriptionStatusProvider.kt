package androidx.lifecycle

import repository2.UserRepository
import user.usecase.GetUserLoggedInUseCase

class SubscriptionStatusProvider(
    private val usersRepository: UserRepository,
) : GetUserLoggedInUseCase {
    /**
     * Recomputed on each read; reports the repository's logged-in state as the subscription
     * status.
     */
    override val isSubscribed: Boolean
        get() = usersRepository.isUserLoggedIn()
}
