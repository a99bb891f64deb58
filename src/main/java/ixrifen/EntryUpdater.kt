package ixrifen

import api.model.Result2
import com.melbelia.common.domain.model.EPGItem

interface EntryUpdater {
    /**
     * Returns the live EPG item of the channel with the given epgSync and the one after it.
     */
    suspend fun updateEntry(id: String, imageUrl: String): Result2<Pair<EPGItem?, EPGItem?>>
}
