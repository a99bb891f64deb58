/*
 * Decides whether the running app is older than the minimum version in the config fetched for its
 * app type, returning true when an update is needed. A failed fetch is passed back as Left, and a
 * version that cannot be parsed counts as needing an update.
 */
package com.melbelia.common.domain.usecase.core.imp

import androidx.diffing.AppTypeProvider
import androidx.diffing.AppVersion
import api.model.Either
import app.state.Placeholder
import repository2.UserRepository
import repository3.SignUpStatusRepository

class UpdateAppNeededUseCaseImp(
    private val coreRepository: UserRepository,
    private val buildInfo: AppVersion,
    private val appTypeHelper: AppTypeProvider
) : SignUpStatusRepository {

    override suspend fun checkSignUpEnabled(): Either<Boolean, Placeholder> {
        val appType = appTypeHelper.getAppType()

        val result = coreRepository.fetchConfig(appType)

        when (result) {
            is Either.Left -> {
                return result
            }

            is Either.Right -> {
                return try {
                    // Anything after the first hyphen is dropped, so "2.3.1-beta" compares as
                    // 2.3.1, and only the first three dot-separated parts are read.
                    val currentVersion = buildInfo.version.split("-").first().split(".")
                    val currentMajor = currentVersion[0].toInt()
                    val currentMinor = currentVersion[1].toInt()
                    val currentPatch = currentVersion[2].toInt()
                    val minVersion = result.value.minVersion.split(".")
                    val minMajor = minVersion[0].toInt()
                    val minMinor = minVersion[1].toInt()
                    val minPatch = minVersion[2].toInt()

                    // Compared part by part: current 2.3.1 against minimum 2.4.0 needs an update
                    // because minor 3 is below 4, while equal versions do not.
                    val needsUpdate =
                        currentMajor < minMajor || (currentMajor == minMajor && currentMinor < minMinor) || (currentMajor == minMajor && currentMinor == minMinor && currentPatch < minPatch)

                    Either.Right(needsUpdate)
                } catch (e: Exception) {
                    Either.Right(true)
                }
            }
        }
    }

}
