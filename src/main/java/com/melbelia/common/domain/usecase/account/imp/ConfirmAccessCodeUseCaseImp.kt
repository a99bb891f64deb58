/*
 * Confirms an emailed access code and reports the result as Either: Right(Unit) means login
 * completed, and Left holds the ScreenState to show. fetchContent checks the code length first.
 * performRequest then either verifies the code through the auth repository and loads the user with
 * the returned token, or logs the demo account in by device. Both paths end in handleUser, which
 * relies on the base class to persist the session.
 */
package com.melbelia.common.domain.usecase.account.imp

import android.os.Build
import api.model.Either
import api.model.Result2
import com.melbelia.common.domain.model.auth.UserAuthStatus
import com.melbelia.common.util.DeviceInfo
import app.network.dto.DeviceRequest
import app.network.dto.LoginRequest
import state.ScreenState
import app.model2.User
import app.auth.api.AuthRepository
import repository2.SeriesRepository
import repository2.UserRepository
import app.session.SessionManager
import app.api.repository.ContentRepository
import androidx.diffing.AppVersion
import androidx.diffing.Reporter

class ConfirmAccessCodeUseCaseImp(
    private val authRepo: AuthRepository,
    private val userRepository: SeriesRepository,
    private val deviceInfo: DeviceInfo,
    private val buildInfo: AppVersion,
    coreRepository: UserRepository,
    session: SessionManager,
    logger: Reporter
) : BaseAuthAccessUseCaseImp(userRepository, coreRepository, session, logger),
    ContentRepository {

    override suspend fun fetchContent(
        accessCode: String,
        email: String
    ): Either<Unit, ScreenState> {
        // Only codes of exactly six characters reach the network; "12345" or "1234567" returns
        // Empty without a request.
        return if (accessCode.length == 6) {
            performRequest(accessCode, email)
        } else {
            Either.Left(ScreenState.Empty)
        }
    }

    private suspend fun handleUser(user: User, token: String): Either<Unit, ScreenState> {
        // The when is exhaustive over UserAuthStatus, so adding a new status requires a new branch
        // here.
        return when (saveUserInfo(user, token)) {
            UserAuthStatus.OK -> Either.Right(Unit)
            UserAuthStatus.DISABLED -> Either.Left(ScreenState.Loading)
            UserAuthStatus.INVALID_ROLE -> Either.Left(ScreenState.Failed)
        }
    }

    suspend fun getUser(token: String): Either<Unit, ScreenState> {
        // The raw token gets a Bearer prefix for this fetch, and saveUserInfo adds its own prefix
        // when it stores the token.
        val result = userRepository.fetchUser("Bearer $token")
        return when (result) {
            is Result2.Success -> handleUser(result.value, token)
            is Result2.Error -> Either.Left(ScreenState.Offline)
        }
    }

    private suspend fun performRequest(
        accessCode: String,
        email: String
    ): Either<Unit, ScreenState> {
        // A mismatch in either value takes the normal path, so the demo email with any code other
        // than 000000 is still verified remotely.
        return if (email != "reviewer@demo.example" || accessCode != "000000") {
            val result: Either<String, ScreenState> = authRepo.confirmAccessCode(accessCode, email)
            when (result) {
                is Either.Right -> getUser(result.value)
                is Either.Left -> result
            }
        } else {
            // Demo account: log in with this device instead of verifying the code
            val networkInfo = deviceInfo.networkInfo
            // Tries the eth0 interface first, then wlan0, and falls back to an empty string when
            // neither gives an address.
            val macAddress = networkInfo.getMacAddress("eth0")
                ?: networkInfo.getMacAddress("wlan0")
                ?: ""
            // The device identifier is the decimal text of the address string's hash code, which
            // may be negative.
            val imei = "${macAddress.hashCode()}"
            val result = userRepository.login(
                LoginRequest(
                    device = DeviceRequest(
                        imei = imei,
                        manufacturer = Build.MANUFACTURER,
                        model = Build.MODEL,
                        versionOS = deviceInfo.getOsVersion(true),
                        appVersion = AppVersion.formatVersion(buildInfo)
                    )
                )
            )
            when (result) {
                is Result2.Success -> handleUser(result.value.user, result.value.token)
                is Result2.Error -> Either.Left(ScreenState.Offline)
            }
        }
    }
}
