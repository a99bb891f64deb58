/*
 * Declares the suspending calls of the sign-up flow: requesting a code for a phone number, loading
 * sign-up authors for a language, submitting sign-up data, verifying an account by email and code,
 * and resending a code. Each returns an Either whose second type is an operation-specific alias
 * imported under an Error name.
 */
package repository2

import api.model.Either
import auth.SignUpConfig as CountryCodeInfo
import state.PlaybackState as RequestCodeError
import state.NavRoute as ResendCodeError
import state.SearchState as SignUpAuthorsError
import state.Destination as SignUpError
import state.ScreenState as VerifyAccountError
import com.melbelia.common.domain.model.auth.SignUpAuthor
import signup.model.SignUpData

/**
 * Handles authentication-related operations such as signup and verification.
 */
interface AuthRepository {
    suspend fun requestCode(phone: String): Either<CountryCodeInfo, RequestCodeError>
    suspend fun fetchSignUpAuthors(languageCode: String): Either<List<SignUpAuthor>, SignUpAuthorsError>
    suspend fun submitSignUp(data: SignUpData): Either<Unit, SignUpError>
    suspend fun verifyAccount(email: String, code: String): Either<String, VerifyAccountError>
    suspend fun resendCode(email: String): Either<Unit, ResendCodeError>
}
