package com.melbelia.common.domain.usecase.account.signup.imp

import signup.model.SignUpEditorConfig
import errors.EditorSignUpError
import repository2.AuthRepository
import result.Result
import signup.GetEditorSignUpConfigUseCase
import signup.GetSignUpEditorIdUseCase

class GetEditorSignUpConfigUseCaseImp(
    private val authRepository: AuthRepository,
    private val getSignUpEditorIdUseCase: GetSignUpEditorIdUseCase
) : GetEditorSignUpConfigUseCase {
    override suspend fun invoke(): Result<SignUpEditorConfig, EditorSignUpError> {
        getSignUpEditorIdUseCase.invoke()
        // Repository errors pass through as they are.
        return when (val x = authRepository.fetchSignUpAuthors("623ae205189cbf0026f663a9")) {
            is Result.Error -> x
            is Result.Success -> {
                // Sign-up counts as enabled only when at least one author comes back; an empty
                // list yields false.
                val res = SignUpEditorConfig(x.value, x.value.isNotEmpty())
                Result.Success(res)
            }
        }
    }
}
