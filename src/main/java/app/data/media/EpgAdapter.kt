package app.data.media

import api.model.Result2
import com.melbelia.common.domain.model.EPGItem
import ixrifen.EpgRemoteSource
import repository2.MediaRepository

class EpgAdapter(
    private val mediaRepository: MediaRepository
) : EpgRemoteSource {
    override suspend fun fetchEpgItems(channelId: String): Result2<List<EPGItem>> = mediaRepository.getEpgForDay(channelId)
}
