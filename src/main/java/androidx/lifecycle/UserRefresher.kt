/*
 * Calls fetchUser(null) on each invoke and discards the result, so callers get only the
 * suspension.
 */
package androidx.lifecycle

import repository2.SeriesRepository
import user.usecase.UpdateUserUseCase

class UserRefresher(
    private val userRepository: SeriesRepository,
) : UpdateUserUseCase {
    override suspend operator fun invoke() {
    	userRepository.fetchUser(null)
    }
}
