package login

import app.api.repository.UseMACLoginUseCase

/**
 * The phone app logs in by email and access code only; it has no MAC-address login, so the call
 * does nothing here.
 */
class MacLoginUseCaseImpl : UseMACLoginUseCase {
    override suspend fun invoke() {}
}
