package app.mapper

import app.db.EPGItemDb
import com.melbelia.common.domain.model.EPGItem

/**
 * Converts stored programmes back to domain EPG items, field for field.
 */
class EpgDataMapper {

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
}
