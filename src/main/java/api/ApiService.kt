package api

import com.melbelia.common.data.core.network.model.BrandingResponse
import com.melbelia.common.data.core.network.model.DynamicMenuListResponse
import com.melbelia.common.data.core.network.model.DynamicRowListResponse
import app.model2.LicenseRequest
import app.model2.LicenseResponse
import event.model.EventBannerResponse
import event.model.EventsRequestBody
import event.model.EventsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The content endpoints of the "v1" host: dashboard rows, branding, menus and events.
 */
interface ApiService {

    @GET("config/dynamic-rows")
    suspend fun getDynamicRows(): DynamicRowListResponse

    @GET("config/branding")
    suspend fun getBranding(): BrandingResponse

    @GET("config/menus")
    suspend fun getDynamicMenus(): DynamicMenuListResponse

    @GET("events/headers")
    suspend fun getEventHeaders(): ArrayList<EventBannerResponse>

    @POST("events")
    suspend fun getEvents(@Body body: EventsRequestBody): EventsResponse

    @POST("core/drm-license")
    suspend fun getDrmLicense(@Body body: LicenseRequest): LicenseResponse
}
