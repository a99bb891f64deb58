package androidx.lifecycle

import repository2.SeriesRepository
import user.usecase.GetUserLoggedInUseCase

class SubscriptionStatusProvider(
    private val usersRepository: SeriesRepository,
) : GetUserLoggedInUseCase {
    /**
     * Recomputed on each call from the repository's logged-in state.
     */
    override fun isUserLoggedIn(): Boolean = usersRepository.isUserLoggedIn()
}
