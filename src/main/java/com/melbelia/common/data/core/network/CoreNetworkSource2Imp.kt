/*
 * Fetches the minimum app version for an app type from the version API and returns it in an
 * Either. fetchConfig gets the response body from performGetAppVersion and keeps only its
 * minVersion. Any exception goes to the error handler, and its return value is returned as is.
 */
package com.melbelia.common.data.core.network

import appversion.api.AppVersionApi
import com.melbelia.common.data.core.network.api.error.CoreErrorHandler
import com.melbelia.common.domain.model.AppType
import api.model.Either
import rowmapping.CoreNetworkMapper
import app.remote.ConfigSource
import appversion.AppVersionResponse
import app.state.Placeholder
import version.AppVersion

internal class CoreNetworkSource2Imp(
    private val apiService: AppVersionApi,
    private val coreNetworkMapper: CoreNetworkMapper,
    private val coreErrorHandler: CoreErrorHandler
) : ConfigSource {

    private suspend fun performGetAppVersion(type: AppType) : AppVersionResponse {
        // The when is an expression over all four AppType values, so a new type must get its own
        // endpoint here or the code will not compile.
        val response = when (type) {
            AppType.MOBILE -> apiService.getAppVersionMobile()
            AppType.TV -> apiService.getAppVersionTv()
            AppType.TIER -> apiService.getAppVersionTier()
            AppType.OPEN -> apiService.getAppVersionOpen()
        }
        return response.data
    }

    override suspend fun fetchConfig(type: AppType): Either<AppVersion, Placeholder> {
        return try {
            val response = performGetAppVersion(type)
            val appVersion = AppVersion(minVersion = response.version.minVersion)
            Either.Right(appVersion)
        } catch (e: Exception) {
            coreErrorHandler.getAppVersionError(e)
        }
    }

}
