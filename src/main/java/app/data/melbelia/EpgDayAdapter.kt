/*
 * Serves EpgRemoteSource by passing a year-month-day string straight to the repository's
 * getEpgForDay and returning its Result2 unchanged.
 */
package app.data.melbelia

import api.model.Result2
import com.melbelia.common.domain.model.EPGItem
import ixrifen.EpgRemoteSource
import repository2.MediaRepository

class EpgDayAdapter(
    private val melbeliaRepository: MediaRepository
) : EpgRemoteSource {

    override suspend fun fetchEpgItems(yearMonthDay: String): Result2<List<EPGItem>> {
        return melbeliaRepository.getEpgForDay(yearMonthDay)
    }
}
