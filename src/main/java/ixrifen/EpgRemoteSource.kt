/*
 * Suspending fetch of the EPG item list for a channel id, wrapped in Result2.
 */
package ixrifen

import com.melbelia.common.domain.model.EPGItem
import api.model.Result2

interface EpgRemoteSource {
    suspend fun fetchEpgItems(channelId: String): Result2<out List<EPGItem>>
}
