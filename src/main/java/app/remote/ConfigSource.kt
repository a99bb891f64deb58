/*
 * Suspending contract that fetches config for an AppType, returning Either of AppVersion or
 * Placeholder.
 */
package app.remote

import api.model.Either
import app.state.Placeholder
import com.melbelia.common.domain.model.AppType
import version.AppVersion

interface ConfigSource {
    suspend fun fetchConfig(appType: AppType):  Either<AppVersion, Placeholder>


}
