/*
 * Vets an authenticated user and, if the user is accepted, stores the token and user in the
 * session and both repositories. Subclasses call saveUserInfo once they hold a user and a token,
 * and use the UserAuthStatus it returns to decide how to react.
 */
package com.melbelia.common.domain.usecase.account.imp

import com.melbelia.common.domain.model.auth.UserAuthStatus
import app.model2.User
import repository2.SeriesRepository
import repository2.UserRepository
import app.session.SessionManager
import androidx.diffing.Reporter

/**
 * Shared user checks and session setup for the account access use cases.
 */
abstract class BaseAuthAccessUseCaseImp(
    private val userRepository: SeriesRepository,
    private val coreRepository: UserRepository,
    private val session: SessionManager,
    private val logger: Reporter
) {
    protected suspend fun saveUserInfo(user: User, token: String): UserAuthStatus {
        // Either flag rejects the user before any session write, so a rejected user leaves stored
        // state unchanged.
        if (user.disabled || user.author.disabled) {
            return UserAuthStatus.DISABLED
        }

        if (!user.roles.contains("subscriber")) {
            return UserAuthStatus.INVALID_ROLE
        }

        session.setAuthToken("Bearer $token")
        session.saveUser(user)
        logger.handleEvent(user)
        session.persistSessionActive(true)

        userRepository.saveUser(user)
        coreRepository.loadProfile()

        return UserAuthStatus.OK
    }
}
