/*
 * Serves EntryUpdater by fetching a pair of optional EPG items for a channel and condition.
 */
package app.data.melbelia

import api.model.Result2
import com.melbelia.common.domain.model.EPGItem
import ixrifen.EntryUpdater
import repository2.MediaRepository

class PageAdapter(
    private val melbeliaRepository: MediaRepository
) : EntryUpdater {

    override suspend fun updateEntry(
        channelId: String,
        condition: String
    ): Result2<Pair<EPGItem?, EPGItem?>> {
        // The third and fourth arguments are fixed at true and 0L on every call.
        return melbeliaRepository.getEpgPair(channelId, condition, true, 0L)
    }
}
