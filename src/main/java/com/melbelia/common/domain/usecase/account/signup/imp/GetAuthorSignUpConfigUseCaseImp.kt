package com.melbelia.common.domain.usecase.account.signup.imp

import app.api.repository.UseMACLoginUseCase
import auth.SignUpConfig
import errors.AuthorSignUpError
import repository2.AuthRepository
import result.Result
import signup.GetAuthorSignUpConfigUseCase

class GetAuthorSignUpConfigUseCaseImp(
    private val authRepository: AuthRepository,
    private val useMACLoginUseCase: UseMACLoginUseCase
) : GetAuthorSignUpConfigUseCase {
    /**
     * A failed code lookup is returned unchanged. The MAC login runs only when sign-up is enabled,
     * and its outcome never alters the returned config.
     */
    override suspend fun invoke(code: String): Result<SignUpConfig, AuthorSignUpError> {
        return when (val a = authRepository.requestCode(code)) {
            is Result.Error -> a
            is Result.Success -> {
                val x = a.value.signUpEnabled
                if (x) {
                    useMACLoginUseCase.invoke()
                }
                Result.Success(SignUpConfig(a.value.privacyPolicy, x))
            }
        }
    }
}
