/*
 * Builds a request for one page of items related to a media item and fetches it from
 * MediaRepository. A watched serie is queried by the season id at that page's position. Any other
 * item is queried by its title and the page number.
 */
package media

import api.model.Result2
import app.data.media.RelatedMediaRepository
import app.model2.Caption
import app.model2.NamedItem
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.Serie
import repository2.MediaRepository
import request.MediaRequest

class MediaPageLoader(
    val repository: MediaRepository
) : RelatedMediaRepository {

    override suspend fun fetchRelated(
        mediaItem: MediaItem,
        page: Int
    ): Result2<List<MediaItem>> {

        val request: MediaRequest = if (
            mediaItem.isWatched &&
            mediaItem is Serie
        ) {

            // The page number counts from 1, so page 1 picks seasonIds[0]. A null tag list or an
            // out-of-range page gives an empty id instead of failing.
            val seasonId =
                mediaItem.seasonIds?.getOrNull(page - 1)
                    .orEmpty()

            Caption(
                name = seasonId
            )

        } else {

            NamedItem(
                name = mediaItem.title,
                page = page
            )
        }

        return repository.getMediaItems(request)
    }
}

// A serie keeps its season ids in tags; Caption holds the season id as text and NamedItem the page
// as count.
private val Serie.seasonIds: List<String>? get() = tags

private fun Caption(name: String) = Caption(text = name)

private fun NamedItem(name: String, page: Int) = NamedItem(name = name, count = page)
