/*
 * Passes a stream lookup by name, optional serie and media type straight to MediaRepository.search
 * and returns its result untyped.
 */
package media

import app.data.media.MediaUrlRepository
import app.model2.SerieItem
import com.melbelia.common.domain.model.MediaType
import repository2.MediaRepository

class MediaQueryDelegate(
    val repository: MediaRepository
) : MediaUrlRepository {

    override suspend fun fetchMediaStream(
        name: String,
        serieDto: SerieItem?,
        type: MediaType
    ): Any? {
        return repository.search(name, serieDto, type)
    }
}
