/*
 * Declares a suspending stream fetch for a media item, untyped and nullable.
 */
package app.data.media

import app.model2.SerieItem
import com.melbelia.common.domain.model.MediaType

interface MediaUrlRepository {
    suspend fun fetchMediaStream(mediaId: String, serieItem: SerieItem?, type: MediaType): Any?
}
