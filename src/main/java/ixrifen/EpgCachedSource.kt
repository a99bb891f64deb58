/*
 * Suspending lookup of a channel's cached EPG item list, returned as Result2.
 */
package ixrifen

import com.melbelia.common.domain.model.EPGItem
import api.model.Result2

interface EpgCachedSource {
    suspend fun fetchCachedEpgItems(channelId: String): Result2<out List<EPGItem>>
}
