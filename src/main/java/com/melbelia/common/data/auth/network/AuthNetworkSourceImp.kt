/*
 * Network-backed AuthRepository for the sign-up and login-code flows. Each method calls
 * AuthApiService, wraps the needed part of the response in Either.Right, and passes any thrown
 * Exception to a matching AuthErrorHandler method whose return value becomes the result. No state
 * is kept between calls. Only getSignUpAuthors goes through AuthorMapper; the other methods read
 * response fields directly or discard the response.
 */
package com.melbelia.common.data.auth.network

import api.AuthApiService
import app.auth.api.AuthRepository
import com.melbelia.common.data.auth.network.error.AuthErrorHandler
import com.melbelia.common.domain.model.auth.SignUpAuthor
import auth.SignUpConfig
import auth2.AuthorMapper
import api.model.Either
import auth.signup.api.ConfirmAccessCodeApiRequest
import auth.signup.api.SignUpApiRequest
import signup.model.SignUpData
import state.Destination
import state.NavRoute
import state.PlaybackState
import state.ScreenState
import state.SearchState

class AuthNetworkSourceImp(
    private val apiService: AuthApiService,
    private val dataMapper: AuthorMapper,
    private val errorHandler: AuthErrorHandler
) : AuthRepository {

    /**
     * Any exception thrown while calling the service or reading its response is turned into the
     * PlaybackState-typed result of getGetSignUpConfigError instead of propagating.
     */
    override suspend fun getAuthorSignUpConfig(appId: String): Either<SignUpConfig, PlaybackState> {
        return try {
            // Only privacyPolicy and isSignupEnabled are kept from the response data.
            val accessToken = apiService.getSignUpConfig(appId)
            Either.Right(
                SignUpConfig(
                    privacyPolicy = accessToken.data.privacyPolicy,
                    signUpEnabled = accessToken.data.isSignupEnabled
                )
            )
        } catch (e: Exception) {
            errorHandler.getGetSignUpConfigError(e)
        }
    }

    override suspend fun getSignUpAuthors(sessionToken: String): Either<List<SignUpAuthor>, SearchState> {
        return try {
            val authors = apiService.getSignUpAuthors(sessionToken)
            // Mapping runs inside the try, so a failure in AuthorMapper is reported through
            // getSignUpAuthorsError just like a network error.
            Either.Right(dataMapper.toSignUpAuthors(authors.data))
        } catch (e: Exception) {
            errorHandler.getSignUpAuthorsError(e)
        }
    }

    override suspend fun signUp(signUpData: SignUpData): Either<Unit, Destination> {
        return try {
            // Fields are copied one by one from SignUpData; for example, authorLanguage becomes
            // language and authorEmail becomes email. The response is discarded, and only the
            // absence of an exception counts as success.
            apiService.signUp(
                SignUpApiRequest(
                    language = signUpData.authorLanguage,
                    email = signUpData.authorEmail,
                    lastName = signUpData.authorLastName,
                    name = signUpData.authorName,
                    authorId = signUpData.authorId,
                )
            )
            Either.Right(Unit)
        } catch (e: Exception) {
            errorHandler.getSignUpError(e)
        }
    }

    override suspend fun confirmAccessCode(code: String, codeKey: String): Either<String, ScreenState> {
        return try {
            // codeKey is sent as the request's identification field alongside the code.
            val apiResponse = apiService.confirmAccessCode(
                ConfirmAccessCodeApiRequest(
                    code = code,
                    identification = codeKey
                )
            )
            // Success yields only the session token from the response data, and every other
            // response field is dropped.
            Either.Right(apiResponse.data.sessionToken)
        } catch (e: Exception) {
            errorHandler.getConfirmAccessCodeError(e)
        }
    }

    override suspend fun requestEmailLoginCode(email: String): Either<Unit, NavRoute> {
        return try {
            // The email is passed on as given, with no checks in this class.
            apiService.requestEmailLoginCode(email)
            // Success carries no data; errors go through getRequestLoginEmailCodeError.
            Either.Right(Unit)
        } catch (e: Exception) {
            errorHandler.getRequestLoginEmailCodeError(e)
        }
    }
}
