/*
 * Fetches media, series, channels and EPG from ApiService and maps them to domain models with
 * MediaMapper or EpgDataMapper. Each public fetch except fetchStreamUrl runs its work inside
 * fetch. fetch returns Result2.Success with the value or, for any Exception, prints it, reports it
 * to the Reporter and returns Result2.Error. The search methods pick the API call by the runtime
 * type of the parameters and throw InvalidParameterException for any other type, which fetch
 * likewise turns into an error result. fetchStreamUrl works on the list that fetchEpgItems
 * returns.
 */
package com.melbelia.common.data.media.network

import androidx.diffing.Reporter
import api.ApiService
import api.model.Result2
import app.mapper.EpgDataMapper
import app.mapper.MediaMapper
import app.model2.Caption
import app.model2.EPGChannel
import app.model2.Label
import app.model2.MediaItemList
import app.model2.NamedItem
import app.model2.SerieItem
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.Serie
import java.security.InvalidParameterException
import media.remote.MediaRemoteDataSource
import media.response.EPGResponse
import media.response.MediaRequest
import request.MediaRequest as SearchParams

class MediaNetworkSourceImp(
    private val apiService: ApiService,
    private val mediaDataMapper: MediaMapper,
    private val epgDataMapper: EpgDataMapper,
    private val logger: Reporter
) : MediaRemoteDataSource {

    /**
     * Episodes are numbered from their list index plus one, so the third episode returned gets 3;
     * a NamedItem searches by name with its count and PAGE_SIZE, and only the mapped list is kept.
     */
    override suspend fun fetchMediaItems(params: SearchParams): Result2<List<MediaItem>> = fetch {
        when (params) {
            is Caption -> apiService.getSeasonEpisodes(params.text.orEmpty()).mapIndexed { index, episode ->
                mediaDataMapper.mapEpisodeResponse(episode, MediaType.EPISODE, index + 1)
            }
            is NamedItem -> mediaDataMapper.mapMediaItemListResponse(
                apiService.search(params.name, params.count, PAGE_SIZE),
                MediaType.FILM
            ).data
            else -> throw InvalidParameterException("${params.javaClass.simpleName} does not list media items")
        }
    }

    override suspend fun fetchMediaItem(id: String): Result2<MediaItem> = fetch {
        // first throws when the mapped list is empty, which fetch reports as an error.
        mediaDataMapper.mapMediaItemListResponse(apiService.getVodItem(id), MediaType.FILM).data.first()
    }

    override suspend fun fetchStreamUrl(id: String, duration: Long): Pair<EPGItem?, EPGItem?> {
        // The programme on air at the given time on channel id, and the one after it
        val items = (fetchEpgItems(id) as? Result2.Success)?.value.orEmpty().sortedBy { it.start }
        // A programme is live when start <= duration < end. The end is excluded, so at exactly 200
        // with 100-200 and 200-300 the second one is live, and there is no next.
        val live = items.indexOfFirst { it.start <= duration && duration < it.end }
        // With nothing on air, the first later programme becomes the next one; a failed or empty
        // fetch gives two nulls.
        return if (live < 0) Pair(null, items.firstOrNull { it.start > duration })
        else Pair(items[live], items.getOrNull(live + 1))
    }

    override suspend fun fetchSeries(params: SearchParams): Result2<Serie> = fetch {
        when (params) {
            is Label -> mediaDataMapper.mapSerieVodResponse(apiService.getSerie(params.text.orEmpty()), MediaType.SERIES)
            is SerieItem -> mediaDataMapper.mapSerieResponse(apiService.findSerie(params.serieName), MediaType.SERIES)
            else -> throw InvalidParameterException("${params.javaClass.simpleName} does not name a serie")
        }
    }

    override suspend fun fetchCategories(): Result2<List<EPGChannel>> = fetch {
        mapEpg(apiService.getEpg())
    }

    override suspend fun fetchChannels(request: MediaRequest): Result2<List<MediaChannel>> = fetch {
        apiService.getChannels(request).channelList.map { mediaDataMapper.mapChannelResponse(it) }
    }

    override suspend fun fetchEpgItems(id: String): Result2<List<EPGItem>> = fetch {
        // The programmes of all channels are flattened into one list.
        mapEpg(apiService.getChannelEpg(id)).flatMap { it.epgItems.orEmpty() }
    }

    override suspend fun fetchVodItems(request: MediaRequest): Result2<MediaItemList> = fetch {
        mediaDataMapper.mapMediaItemListResponse(apiService.getSeries(request), MediaType.SERIES)
    }

    override suspend fun fetchVodDetails(request: MediaRequest): Result2<MediaItemList> = fetch {
        mediaDataMapper.mapMediaItemListResponse(apiService.getMovies(request), MediaType.FILM)
    }

    /**
     * Channels without an id are dropped first, so the !! below can't fail.
     */
    private fun mapEpg(response: EPGResponse): List<EPGChannel> =
        response.epItems.orEmpty().filter { it.channelId != null }.map { channel ->
            EPGChannel(
                epgSync = channel.channelId!!,
                epgItems = channel.epItems.map { epgDataMapper.mapEpgItemResponse(it) }
            )
        }

    /**
     * Because fetch is inline, the lambda can call suspend functions from the suspend fetch
     * methods.
     */
    private inline fun <T> fetch(call: () -> T): Result2<T> {
        return try {
            Result2.Success(call())
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result2.Error(e)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
