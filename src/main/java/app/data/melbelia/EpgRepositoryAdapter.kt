/*
 * Serves EpgCachedSource by forwarding an EPG id to the repository's getEpg and returning its
 * Result2 unchanged.
 */
package app.data.melbelia

import api.model.Result2
import com.melbelia.common.domain.model.EPGItem
import ixrifen.EpgCachedSource
import repository2.MediaRepository

class EpgRepositoryAdapter(
    private val epgRepository: MediaRepository
) : EpgCachedSource {

    override suspend fun fetchCachedEpgItems(epgId: String): Result2<List<EPGItem>> {
        return epgRepository.getEpg(epgId)
    }
}
