package user.usecase

import app.model2.User

/**
 * The user of the current session, read without suspending.
 */
interface GetSessionUserUseCase {
    operator fun invoke(): User
}
