/*
 * Exposes the base auth-access implementation as AccountUseCase, forwarding all four dependencies
 * to its constructor.
 */
package account.repository

import app.api.repository.AccountUseCase
import app.session.SessionManager
import com.melbelia.common.domain.usecase.account.imp.BaseAuthAccessUseCaseImp
import androidx.diffing.Reporter as Logger
import repository2.SeriesRepository
import repository2.UserRepository

/**
 * Only userRepository is stored as a property here. The other three go solely to the base
 * constructor.
 */
class UserAccountUseCase(
    private val userRepository: SeriesRepository,
    coreRepository: UserRepository,
    session: SessionManager,
    logger: Logger
) : BaseAuthAccessUseCaseImp(
    userRepository = userRepository,
    coreRepository = coreRepository,
    session = session,
    logger = logger
), AccountUseCase {
}
