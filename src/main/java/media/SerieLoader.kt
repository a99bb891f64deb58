/*
 * Loads a serie by passing the request unchanged to MediaRepository.getSerie and returning its
 * result.
 */
package media

import api.model.Result2
import app.data.media.SerieRepository
import com.melbelia.common.domain.model.Serie
import repository2.MediaRepository
import request.MediaRequest

class SerieLoader(
    val repository: MediaRepository
) : SerieRepository {

    override suspend fun fetchSerie(
        request: MediaRequest
    ): Result2<Serie> {
        return repository.getSerie(request)
    }
}
