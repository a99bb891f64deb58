/*
 * Logs users in, fetches them and deletes accounts through two API services, returning result
 * values rather than passing Exceptions to the caller. Login and user lookup use the legacy
 * service and convert the response with the mapper. On any Exception, those two print it, report
 * it and return Result2.Error. Account deletion uses the other service and lets the error handler
 * build the failure value.
 */
package com.melbelia.common.data.user.network

import api.model.Either
import api.model.Result2
import apiservice.UserApiService
import apiservice.UserLegacyApiService
import app.model.ModelBase
import app.model2.LoginInfo
import app.model2.User
import app.network.dto.DeleteAccountApiRequest
import app.network.dto.LoginRequest
import app.network.dto.UserResponse as UserApiResponse
import com.melbelia.common.data.user.network.error.UserErrorHandler
import datasource.UserNetworkSource
import androidx.diffing.Reporter
import mapper.UserNetworkMapper

class UserNetworkSourceImp(
    private val userLegacyApiService: UserLegacyApiService,
    private val userApiService: UserApiService,
    private val userNetworkMapper: UserNetworkMapper,
    private val userNetworkErrorHandler: UserErrorHandler,
    private val logger: Reporter
) : UserNetworkSource {

    override suspend fun loginWithMAC(request: LoginRequest): Result2<LoginInfo> =
        try {
            // token and userResponse are read from the login response inside this scope.
            with(userLegacyApiService.login(request)) {
                Result2.Success(
                    LoginInfo(
                        token = token,
                        user = userNetworkMapper.mapUser(userResponse)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result2.Error(e)
        }

    override suspend fun getUser(uid: String?): Result2<User> {
        return try {
            // A null uid calls getCurrentUser instead of looking the user up by id.
            val resp: UserApiResponse = if (uid != null) {
                userLegacyApiService.getUserById(uid)
            } else {
                userLegacyApiService.getCurrentUser()
            }
            Result2.Success(userNetworkMapper.mapUser(resp))
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result2.Error(e)
        }
    }

    override suspend fun deleteAccount(id: String): Either<Unit, ModelBase> =
        try {
            userApiService.deleteAccount(DeleteAccountApiRequest(id))
            // The response is not read, so a call that returns without throwing counts as success.
            Either.Right(Unit)
        } catch (t: Exception) {
            // Any Exception becomes the Either.Left built by the handler.
            userNetworkErrorHandler.getDeleteAccountError(t)
        }
}
