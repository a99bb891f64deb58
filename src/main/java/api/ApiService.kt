/*
 * Retrofit builds the implementation. Each suspend method becomes one HTTP call on a path relative
 * to the Retrofit base URL. GET calls carry their arguments in the path or query string, and POST
 * calls send the @Body through the configured converter. Responses are parsed into the declared
 * return types, and a failed call throws in the calling coroutine.
 */
package api

import com.melbelia.common.data.core.network.model.BrandingResponse
import com.melbelia.common.data.core.network.model.DynamicMenuListResponse
import com.melbelia.common.data.core.network.model.DynamicRowListResponse
import app.model2.LicenseRequest
import app.model2.LicenseResponse
import event.model.EventBannerResponse
import event.model.EventsRequestBody
import event.model.EventsResponse
import media.response.EPGResponse
import media.response.MediaChannelListResponse
import media.response.MediaItemListResponse
import media.response.MediaItemVODData
import media.response.MediaRequest
import media.response.VodSeasonList
import media.response.VodSeriesItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The content endpoints of the "v1" host: dashboard rows, branding, menus, events, channels, EPG,
 * films and series.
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

    @POST("media/channels")
    suspend fun getChannels(@Body request: MediaRequest): MediaChannelListResponse

    @GET("media/epg")
    suspend fun getEpg(): EPGResponse

    /**
     * The channel id replaces {channelId}, and Retrofit URL-encodes it by default.
     */
    @GET("media/epg/{channelId}")
    suspend fun getChannelEpg(@Path("channelId") channelId: String): EPGResponse

    @POST("media/movies")
    suspend fun getMovies(@Body request: MediaRequest): MediaItemListResponse

    @POST("media/series")
    suspend fun getSeries(@Body request: MediaRequest): MediaItemListResponse

    /**
     * A single item id still yields the list response type.
     */
    @GET("media/vod/{id}")
    suspend fun getVodItem(@Path("id") id: String): MediaItemListResponse

    @GET("media/series/{id}")
    suspend fun getSerie(@Path("id") id: String): VodSeasonList

    /**
     * The name goes as a query parameter, as in media/series/search?name=..., and the answer is
     * one series item, not a list.
     */
    @GET("media/series/search")
    suspend fun findSerie(@Query("name") name: String): VodSeriesItem

    @GET("media/seasons/{id}/episodes")
    suspend fun getSeasonEpisodes(@Path("id") seasonId: String): List<MediaItemVODData>

    /**
     * Paging is by page and limit, for example media/search?query=news&page=2&limit=20.
     */
    @GET("media/search")
    suspend fun search(@Query("query") query: String, @Query("page") page: Int, @Query("limit") limit: Int): MediaItemListResponse
    /**
     * The body serializes as content_id and challenge, per LicenseRequest.
     */
    @POST("core/drm-license")
    suspend fun getDrmLicense(@Body body: LicenseRequest): LicenseResponse
}
