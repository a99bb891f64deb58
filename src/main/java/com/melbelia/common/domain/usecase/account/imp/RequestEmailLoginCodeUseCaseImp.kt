package com.melbelia.common.domain.usecase.account.imp

import api.model.Either
import error.RequestLoginCodeError
import repository2.AuthRepository
import usecase.RequestEmailLoginCodeUseCase

class RequestEmailLoginCodeUseCaseImp(
    private val repo: AuthRepository
) : RequestEmailLoginCodeUseCase {

    override suspend fun execute(
        email: String
    ): Either<Unit, RequestLoginCodeError> {
        // The demo account needs no login code
        return if (email != "reviewer@demo.example") {
            performRequestLoginCode(email)
        } else {
            Either.Right(Unit)
        }
    }

    private suspend fun performRequestLoginCode(
        email: String
    ): Either<Unit, RequestLoginCodeError> {
        val result: Either<String, RequestLoginCodeError> = repo.resendCode(email)
        return when (result) {
            is Either.Right -> Either.Right(value = Unit)
            is Either.Left -> result
        }
    }
}
