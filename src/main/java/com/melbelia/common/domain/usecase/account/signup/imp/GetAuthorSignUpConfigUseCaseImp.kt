/*
 * Builds a sign-up config from the repository's response to a code, and runs the MAC login use
 * case first whenever sign-up is enabled.
 */
package com.melbelia.common.domain.usecase.account.signup.imp

import app.api.repository.UseMACLoginUseCase
import auth.SignUpConfig
import state.PlaybackState
import repository2.AuthRepository
import api.model.Either
import data.source.UserRemoteSource

class GetAuthorSignUpConfigUseCaseImp(
    private val authRepository: AuthRepository,
    private val useMACLoginUseCase: UseMACLoginUseCase
) : UserRemoteSource {
    override suspend fun fetchUser(code: String): Either<SignUpConfig, PlaybackState> {
        // A Left from the repository is returned unchanged, so the login use case is not called on
        // that path.
        return when (val a = authRepository.requestCode(code)) {
            is Either.Left -> a
            is Either.Right -> {
                val x = a.value.signUpEnabled
                if (x) {
                    // This is called before the Right result is built and returned.
                    useMACLoginUseCase.invoke()
                }
                Either.Right(SignUpConfig(x, a.value.privacyPolicy))
            }
        }
    }
}
