/*
 * Retrofit endpoints, each fetching the Android app-version record for one variant: mobile, tier,
 * tv or open. All four are marked Cacheable and share one response type.
 */
package appversion.api

import api.model.ApiResponse
import app.annotations.Cacheable
import appversion.AppVersionResponse
import retrofit2.http.GET

interface AppVersionApi {

    /**
     * These are suspend functions, so calls must run in a coroutine. Paths resolve against the
     * Retrofit base URL.
     */
    @Cacheable
    @GET("v1/app-version/android/mobile")
    suspend fun getAppVersionMobile(): ApiResponse<AppVersionResponse>

    @Cacheable
    @GET("v1/app-version/android/tier")
    suspend fun getAppVersionTier(): ApiResponse<AppVersionResponse>

    @Cacheable
    @GET("v1/app-version/android/tv")
    suspend fun getAppVersionTv(): ApiResponse<AppVersionResponse>

    @Cacheable
    @GET("v1/app-version/android/open")
    suspend fun getAppVersionOpen(): ApiResponse<AppVersionResponse>
}
