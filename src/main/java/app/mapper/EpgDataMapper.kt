/*
 * Two mappers produce the same domain EPGItem: one from a stored EPGItemDb row and one from a
 * network EPGItemResponse. Neither keeps state, so one instance can serve any caller.
 */
package app.mapper

import app.db.EPGItemDb
import com.melbelia.common.domain.model.EPGItem
import media.response.EPGItemResponse

/**
 * Converts stored programmes back to domain EPG items, field for field.
 */
class EpgDataMapper {

    /**
     * Every field is copied under the same name, with no defaults or conversions.
     */
    fun mapEpgItemDb(epgItemDb: EPGItemDb): EPGItem {
        return EPGItem(
            title = epgItemDb.title,
            description = epgItemDb.description,
            start = epgItemDb.start,
            end = epgItemDb.end,
            recorded = epgItemDb.recorded,
            streamUrl = epgItemDb.streamUrl,
            icon = epgItemDb.icon,
            episode = epgItemDb.episode,
            season = epgItemDb.season,
            epgSync = epgItemDb.epgSync,
            year = epgItemDb.year,
            country = epgItemDb.country,
            rating = epgItemDb.rating,
            categories = epgItemDb.categories,
            directors = epgItemDb.directors,
            actors = epgItemDb.actors,
        )
    }

    /**
     * The response keeps year, country and rating under program-prefixed names, and the directors
     * and actors inside credits. Here they are flattened into the item's plain fields.
     */
    fun mapEpgItemResponse(epgItemResponse: EPGItemResponse): EPGItem {
        // credits is read with a plain dot, so its declared type is non-null.
        return EPGItem(
            title = epgItemResponse.title,
            description = epgItemResponse.description,
            start = epgItemResponse.start,
            end = epgItemResponse.end,
            recorded = epgItemResponse.recorded,
            streamUrl = epgItemResponse.streamUrl,
            icon = epgItemResponse.icon,
            episode = epgItemResponse.episode,
            season = epgItemResponse.season,
            epgSync = epgItemResponse.epgSync,
            year = epgItemResponse.programYear,
            country = epgItemResponse.programCountry,
            rating = epgItemResponse.programRating,
            categories = epgItemResponse.categories,
            directors = epgItemResponse.credits.directors,
            actors = epgItemResponse.credits.actors,
        )
    }
}
