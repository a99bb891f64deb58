/*
 * Turns API row responses into domain row models, keeping the list order. Each response subtype
 * maps to its matching row class. Channel group rows carry groupId and sources, media type rows
 * carry the two URL lists and a converted media type, and tagged rows carry the two URL lists plus
 * a start and end time. All three pass id, title, tags, hasSeeAll, position and subtitle through
 * unchanged.
 */
package rowmapping

import com.melbelia.common.data.core.network.model.DynamicRowMediaType
import com.melbelia.common.domain.model.MediaType
import rowapi.ChannelGroupRowResponse
import rowapi.DynamicRowResponse
import rowapi.MediaTypeRowResponse
import rowapi.TaggedRowResponse
import rows.ChannelGroupRow
import rows.DynamicRow
import rows.MediaTypeRow
import rows.TaggedRow

object RowModelMapper {
    fun toRowModels(apiList: List<DynamicRowResponse>): ArrayList<DynamicRow> {
        // Sizes the list to the input length up front. Because the when is used as a value and has
        // no else branch, a new response subtype will not compile until it gets a branch here.
        return apiList.mapTo(ArrayList<DynamicRow>(apiList.size)) { dto ->
            when (dto) {
                is ChannelGroupRowResponse -> ChannelGroupRow(
                    dto.groupId,
                    dto.sources,
                    dto.id,
                    dto.title,
                    dto.tags,
                    dto.hasSeeAll,
                    dto.position,
                    dto.subtitle
                )

                is MediaTypeRowResponse -> MediaTypeRow(
                    dto.urls.sstvUrls,
                    dto.urls.mbtvUrls,
                    when (dto.mediaType) {
                        // MOVIE becomes FILM and TV_SHOW becomes SERIES, and any new
                        // DynamicRowMediaType value needs its own branch.
                        DynamicRowMediaType.MOVIE -> MediaType.FILM
                        DynamicRowMediaType.TV_SHOW -> MediaType.SERIES
                    },
                    dto.id,
                    dto.title,
                    dto.tags,
                    dto.hasSeeAll,
                    dto.position,
                    dto.subtitle
                )

                is TaggedRowResponse -> TaggedRow(
                    dto.urls.sstvUrls,
                    dto.urls.mbtvUrls,
                    dto.startTime,
                    dto.endTime,
                    dto.id,
                    dto.title,
                    dto.tags,
                    dto.hasSeeAll,
                    dto.position,
                    dto.subtitle
                )
            }
        }
    }
}
