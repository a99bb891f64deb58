package app.data.media

import request.MediaRequest as a_2
import api.model.Result2
import com.melbelia.common.domain.model.Serie

interface SerieRepository {
    /**
     * Fetches one Serie by its a_2 id, wrapped in a Result2.
     */
    suspend fun fetchSerie(id: a_2): Result2<Serie>
}
