/*
 * Requests an emailed login code and reports success as Right(Unit), or passes the repository's
 * Left NavRoute through unchanged. The demo email skips the request and succeeds at once.
 */
package com.melbelia.common.domain.usecase.account.imp

import api.model.Either
import state.NavRoute
import repository2.AuthRepository
import app.api.repository.ItemRepository

class RequestEmailLoginCodeUseCaseImp(
    private val repo: AuthRepository
) : ItemRepository {

    override suspend fun fetchItem(
        email: String
    ): Either<Unit, NavRoute> {
        // The demo account needs no login code
        return if (email != "reviewer@demo.example") {
            performRequestLoginCode(email)
        } else {
            Either.Right(Unit)
        }
    }

    private suspend fun performRequestLoginCode(
        email: String
    ): Either<Unit, NavRoute> {
        val result: Either<Unit, NavRoute> = repo.resendCode(email)
        // Right is rebuilt as Right(Unit), while Left is returned as the same object.
        return when (result) {
            is Either.Right -> Either.Right(value = Unit)
            is Either.Left -> result
        }
    }
}
