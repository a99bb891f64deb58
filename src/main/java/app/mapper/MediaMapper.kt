/*
 * Builds domain models (MediaChannel, MediaItem, Serie, MediaItemList) from database channel rows
 * and network channel and video-on-demand responses, and converts MediaType to its database enum.
 * MediaMapper holds no state, and each method builds a new model from its argument alone, so calls
 * can come in any order. Optional response data comes out as empty strings, zero times, empty
 * lists or null, depending on the target field. The private extension properties and factory
 * functions at the bottom let the mapper read response fields and build models with named
 * arguments.
 */
package app.mapper

import app.db.ChannelDb
import app.model2.MediaItemList
import com.melbelia.common.data.common.local.impl.database.model.MediaItemDb
import com.melbelia.common.domain.model.Category
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.Serie
import java.security.InvalidParameterException
import media.response.MediaChannelResponse
import media.response.MediaItemContainer
import media.response.MediaItemVODMeta
import media.response.MediaItemVODMetaItem
import media.response.MediaItemVODPoster
import media.response.MediaItemListResponse
import media.response.MediaItemVODData
import media.response.VodItem
import media.response.VodItem2
import media.response.VodItemHolder
import media.response.VodSeasonList
import media.response.VodSeriesItem

class MediaMapper {

    /**
     * Copies every field one to one, so the result differs from the row only in type; a field
     * added to MediaChannel has to be added here and in mapChannelResponse.
     */
    fun mapChannelDb(channelDb: ChannelDb): MediaChannel {
        return MediaChannel(
            id = channelDb.id,
            title = channelDb.title,
            epgSync = channelDb.epgSync,
            order = channelDb.order,
            categoriesSlug = channelDb.categoriesSlug,
            playUrl = channelDb.playUrl,
            imageUrl = channelDb.imageUrl,
            isCachup = channelDb.isCachup,
            guid = channelDb.guid,
            isNpvr = channelDb.isNpvr,
            isRestart = channelDb.isRestart,
        )
    }

    /**
     * Nested URL lookups use safe calls, so a missing link anywhere in the chain gives a null URL
     * instead of an exception. The guid comes from the top-level sources, while the play URL comes
     * from assetsData.sources. Categories are reduced to their slugs, keeping order and
     * duplicates.
     */
    fun mapChannelResponse(mediaChannelResponse: MediaChannelResponse): MediaChannel {
        return MediaChannel(
            id = mediaChannelResponse.id,
            title = mediaChannelResponse.title,
            epgSync = mediaChannelResponse.epgSync,
            order = mediaChannelResponse.order,
            categoriesSlug = mediaChannelResponse.categories.map { it.slug },
            playUrl = mediaChannelResponse.assetsData?.sources?.live?.url,
            imageUrl = mediaChannelResponse.assetsData?.artwork?.posterLandscape?.size1Url,
            isCachup = mediaChannelResponse.isCachup,
            guid = mediaChannelResponse.sources?.live?.guid,
            isNpvr = mediaChannelResponse.isNpvr,
            isRestart = mediaChannelResponse.isRestart
        )
    }

    /**
     * The id and contentGuid are always null here. Missing channel id, title and stream URL become
     * empty strings, while description stays nullable. Each category string becomes both name and
     * slug, so ["Drama"] yields Category("Drama", "Drama"), and null categories yield an empty
     * list. The rating is kept raw, not passed through mapAgeRating.
     */
    fun mapMediaItemResponse(mediaItemResponse: VodItem, type: MediaType): MediaItem {
        return MediaItem(
            id = null,
            channelId = mediaItemResponse.channelId.orEmpty(),
            title = mediaItemResponse.title.orEmpty(),
            description = mediaItemResponse.description,
            start = mediaItemResponse.start,
            end = mediaItemResponse.end,
            programYear = mediaItemResponse.programYear,
            icon = mediaItemResponse.icon,
            categories = mediaItemResponse.categories?.map { Category(it, it) } ?: emptyList(),
            season = mediaItemResponse.season,
            episode = mediaItemResponse.episode,
            streamUrl = mediaItemResponse.streamUrl.orEmpty(),
            type = type,
            rating = mediaItemResponse.rating,
            contentGuid = null,
            isVod = mediaItemResponse.isVod
        )
    }

    /**
     * The episode number comes from the caller, not from the response, and isVod is always true.
     * Start and end are 0, and there are no categories, season or rating. A missing title or video
     * URL becomes an empty string, while a missing poster leaves icon null.
     */
    fun mapEpisodeResponse(
        episode: MediaItemVODData,
        mediaType: MediaType,
        episodeNumber: Int
    ): MediaItem {
        return MediaItem(
            id = null,
            channelId = "",
            title = episode.title?.spanishText.orEmpty(),
            description = null,
            start = 0L,
            end = 0L,
            programYear = null,
            icon = episode.assetsData?.artwork?.poster?.size1Url,
            categories = emptyList(),
            season = null,
            episode = episodeNumber,
            streamUrl = episode.assetsData?.sources?.video?.url.orEmpty(),
            type = mediaType,
            rating = null,
            contentGuid = null,
            isVod = true
        )
    }

    /**
     * Keeps the response total as given rather than counting the mapped entries, so total can
     * exceed mediaItems.size for a partial page.
     */
    fun mapMediaItemListResponse(
        mediaItemListResponse: MediaItemListResponse,
        type: MediaType
    ): MediaItemList {
        return MediaItemList(
            total = mediaItemListResponse.total,
            mediaItems = mediaItemListResponse.data.map {
                // Dispatches on the runtime type of each entry. The when has no else branch, so
                // every entry must be one of these two kinds.
                when (it) {
                    is VodItemHolder -> {
                        mapMediaItemResponse(it.item, type)
                    }

                    is MediaItemContainer -> {
                        val itemVodData = it.item
                        // Entries whose slug is null are dropped first, which is why the slug!!
                        // below cannot fail for the remaining entries.
                        val categories = itemVodData.categories?.filter { categoryData -> categoryData.slug != null }
                            ?.map { categoryData ->
                                Category(
                                    name = categoryData.name!!.spanishText!!,
                                    slug = categoryData.slug!!
                                )
                            } ?: emptyList()

                        // Unlike the VodItem path, description becomes an empty string instead of
                        // null and the rating code goes through mapAgeRating. Start and end are
                        // fixed at 0, and contentGuid is taken from the video source.
                        MediaItem(
                            id = itemVodData.itemId,
                            channelId = "",
                            title = itemVodData.meta?.title?.spanishText.orEmpty(),
                            description = itemVodData.meta?.plot?.spanishText.orEmpty(),
                            start = 0,
                            end = 0,
                            icon = itemVodData.assets?.artwork?.poster?.size1Url.orEmpty(),
                            categories = categories,
                            season = null,
                            episode = null,
                            streamUrl = itemVodData.assets?.sources?.video?.url.orEmpty(),
                            type = type,
                            rating = mapAgeRating(itemVodData.meta?.rating),
                            contentGuid = itemVodData.assets?.sources?.video?.guid,
                            isVod = itemVodData.vod,
                            programYear = itemVodData.meta?.year,
                        )
                    }
                }
            }
        )
    }

    /**
     * The when has no else branch, so a new MediaType value will not compile until it is handled
     * here.
     */
    fun toMediaTypeDb(mediaType: MediaType): MediaItemDb.MediaTypeDb {
        return when (mediaType) {
            MediaType.FILM -> MediaItemDb.MediaTypeDb.FILM
            MediaType.SERIES -> MediaItemDb.MediaTypeDb.SERIES
            // Episodes have no database type, so callers must keep EPISODE items away from storage
            // paths or handle this exception.
            MediaType.EPISODE -> throw InvalidParameterException("$mediaType not supported to store in database")
        }
    }

    // Maps the backend age rating code to its display label.
    fun mapAgeRating(rating: String?): String? =
        when (rating) {
            "1" -> "APTA"
            "10" -> "+7"
            "20" -> "+10"
            "30" -> "+16"
            "40" -> "+18"
            "50" -> "X"
            else -> null
        }

    /**
     * Mirrors mapMediaItemResponse for series: string categories become name and slug alike,
     * seasons pass through unchanged, and seasonsGuid and contentGuid stay null.
     */
    fun mapSerieResponse(serieResponse: VodSeriesItem, type: MediaType): Serie {
        return Serie(
            id = null,
            channelId = serieResponse.channelId.orEmpty(),
            title = serieResponse.title.orEmpty(),
            description = serieResponse.description,
            start = serieResponse.start,
            end = serieResponse.end,
            programYear = serieResponse.programYear,
            icon = serieResponse.icon,
            categories = serieResponse.categories?.map { Category(it, it) } ?: emptyList(),
            season = serieResponse.season,
            episode = serieResponse.episode,
            streamUrl = serieResponse.streamUrl.orEmpty(),
            type = type,
            rating = serieResponse.rating,
            seasons = serieResponse.seasons,
            contentGuid = null,
            isVod = serieResponse.isVod,
            seasonsGuid = null
        )
    }

    /**
     * Complements mapSerieResponse: here seasons is null and the season ids go into seasonsGuid
     * instead. Season entries with a null id are skipped, so ids ["a", null, "b"] give ["a", "b"],
     * and a null season list gives a null seasonsGuid. The rating code is translated, so "30"
     * becomes "+16".
     */
    fun mapSerieVodResponse(serieResponse: VodSeasonList, type: MediaType): Serie {
        return Serie(
            id = serieResponse.id,
            title = serieResponse.meta?.title?.spanishText.orEmpty(),
            channelId = "",
            description = serieResponse.meta?.plot?.spanishText.orEmpty(),
            start = 0,
            end = 0,
            programYear = serieResponse.meta?.year,
            icon = serieResponse.assets?.artwork?.poster?.size1Url.orEmpty(),
            categories = emptyList(),
            season = null,
            episode = null,
            streamUrl = serieResponse.assets?.sources?.video?.url.orEmpty(),
            type = type,
            rating = mapAgeRating(serieResponse.meta?.rating),
            seasons = null,
            isVod = serieResponse.isVod,
            contentGuid = serieResponse.assets?.sources?.video?.guid,
            seasonsGuid = serieResponse.seasons
                ?.filter { seasonItem -> seasonItem.id != null }
                ?.map { seasonItem -> seasonItem.id!! }
        )
    }
}

// The response models name these fields differently from what the mapper reads.
private val MediaItemVODMetaItem.spanishText: String? get() = item
private val MediaItemVODMeta.plot: MediaItemVODMetaItem? get() = description
private val MediaItemVODPoster.size1Url: String? get() = url
private val VodItem.isVod: Boolean get() = vod
private val VodItem2.id: String? get() = itemId

// The domain models keep these values under other names: programYear is icon, icon is cover,
// rating is country, contentGuid is resumePosition, isVod is isWatched, seasons is seasonNumbers
// and seasonsGuid is tags.
private fun Category(name: String, slug: String) = com.melbelia.common.domain.model.Category(name, slug)

/**
 * Passes total and items straight through to the app.model2 constructor.
 */
private fun MediaItemList(total: Int, mediaItems: List<MediaItem>) = app.model2.MediaItemList(total, mediaItems)

/**
 * Named parameters let the mapper build items by name, but the values are forwarded by position.
 * In that call, episode is passed before season, the reverse of this parameter list, so reordering
 * either side changes which value lands where.
 */
private fun MediaItem(
    id: String?,
    channelId: String,
    title: String,
    description: String?,
    start: Long,
    end: Long,
    programYear: String?,
    icon: String?,
    categories: List<Category>,
    season: Int?,
    episode: Int?,
    streamUrl: String,
    type: MediaType,
    rating: String?,
    contentGuid: String?,
    isVod: Boolean
) = com.melbelia.common.domain.model.MediaItem(
    id, channelId, title, description, start, end, programYear, icon, categories,
    episode, season, streamUrl, type, rating, contentGuid, isVod
)

/**
 * Forwards by position like the MediaItem factory, with episode again ahead of season, followed by
 * seasons, contentGuid, isVod and seasonsGuid in that order.
 */
private fun Serie(
    id: String?,
    channelId: String,
    title: String,
    description: String?,
    start: Long,
    end: Long,
    programYear: String?,
    icon: String?,
    categories: List<Category>,
    season: Int?,
    episode: Int?,
    streamUrl: String,
    type: MediaType,
    rating: String?,
    seasons: List<Int>?,
    contentGuid: String?,
    isVod: Boolean,
    seasonsGuid: List<String>?
) = com.melbelia.common.domain.model.Serie(
    id, channelId, title, description, start, end, programYear, icon, categories,
    episode, season, streamUrl, type, rating, seasons, contentGuid, isVod, seasonsGuid
)
