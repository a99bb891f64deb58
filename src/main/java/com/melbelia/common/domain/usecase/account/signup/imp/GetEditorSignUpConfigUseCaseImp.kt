/*
 * Refreshes through the listener, then fetches sign-up authors for a fixed id and wraps them in an
 * editor config whose flag shows whether any authors came back.
 */
package com.melbelia.common.domain.usecase.account.signup.imp

import signup.model.SignUpEditorConfig
import state.SearchState
import repository2.AuthRepository
import api.model.Either
import data.source.SessionRemoteSource
import data.source.RefreshListener

class GetEditorSignUpConfigUseCaseImp(
    private val authRepository: AuthRepository,
    private val getSignUpEditorIdUseCase: RefreshListener
) : SessionRemoteSource {
    override suspend fun fetchSession(): Either<SignUpEditorConfig, SearchState> {
        // This is called before the fetch and whatever its outcome, so the refresh happens even
        // when the repository returns a Left.
        getSignUpEditorIdUseCase.onRefresh()
        return when (val x = authRepository.fetchSignUpAuthors("623ae205189cbf0026f663a9")) {
            is Either.Left -> x
            is Either.Right -> {
                // An empty author list gives a config with the flag false; for example, [] yields
                // (false, []).
                val res = SignUpEditorConfig(x.value.isNotEmpty(), x.value)
                Either.Right(res)
            }
        }
    }
}
