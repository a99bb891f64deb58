/*
 * Implements the domain auth repository by forwarding each call to the network auth source and
 * returning its Either as it is, with no mapping or caching.
 */
package authdata

import api.model.Either
import app.auth.api.AuthRepository as AuthNetworkSource
import auth.SignUpConfig
import com.melbelia.common.domain.model.auth.SignUpAuthor
import repository2.AuthRepository
import signup.model.SignUpData
import state.Destination
import state.NavRoute
import state.PlaybackState
import state.ScreenState
import state.SearchState

class AuthRepositoryImp(
    private val authNetworkSource: AuthNetworkSource
) : AuthRepository {

    /**
     * The phone argument is the only input to getAuthorSignUpConfig.
     */
    override suspend fun requestCode(phone: String): Either<SignUpConfig, PlaybackState> =
        authNetworkSource.getAuthorSignUpConfig(phone)

    override suspend fun fetchSignUpAuthors(languageCode: String): Either<List<SignUpAuthor>, SearchState> =
        authNetworkSource.getSignUpAuthors(languageCode)

    override suspend fun submitSignUp(data: SignUpData): Either<Unit, Destination> =
        authNetworkSource.signUp(data)

    /**
     * The argument order flips here: the network source takes the code first, then the email.
     */
    override suspend fun verifyAccount(email: String, code: String): Either<String, ScreenState> =
        authNetworkSource.confirmAccessCode(code, email)

    override suspend fun resendCode(email: String): Either<Unit, NavRoute> =
        authNetworkSource.requestEmailLoginCode(email)
}
