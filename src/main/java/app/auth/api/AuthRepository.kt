/*
 * Declares suspending auth operations: fetching the sign-up config and sign-up authors, signing
 * up, requesting an email login code and confirming an access code. Each returns an Either pairing
 * its result with a state or navigation type.
 */
package app.auth.api

import api.model.Either
import auth.SignUpConfig
import com.melbelia.common.domain.model.auth.SignUpAuthor
import signup.model.SignUpData
import state.Destination
import state.NavRoute
import state.PlaybackState
import state.ScreenState
import state.SearchState

interface AuthRepository {
    suspend fun getAuthorSignUpConfig(appId: String): Either<SignUpConfig, PlaybackState>
    suspend fun getSignUpAuthors(sessionToken: String): Either<List<SignUpAuthor>, SearchState>
    suspend fun signUp(signUpData: SignUpData): Either<Unit, Destination>

    suspend fun requestEmailLoginCode(email: String): Either<Unit, NavRoute>
    suspend fun confirmAccessCode(code: String, codeKey: String): Either<String, ScreenState>
}
