package app.data.media

import request.MediaRequest
import api.model.Result2
import com.melbelia.common.domain.model.Serie

interface SerieRepository {
    /**
     * Fetches one Serie by its MediaRequest id, wrapped in a Result2.
     */
    suspend fun fetchSerie(id: MediaRequest): Result2<Serie>
}
