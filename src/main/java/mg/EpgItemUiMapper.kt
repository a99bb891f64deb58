package mg

import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.mobile.ui.model.EPGDisplayProgram
import viewutil.ViewUtils.progressPercent

/**
 * Turns a guide item into the row the guide shows: start time, length, and the progress of the
 * programme on air now (null for any other).
 */
class EpgItemUiMapper(
    private val formatter: TimeFormatter,
    private val timeProvider: TimeProvider,
) {
    fun toDisplayProgram(item: EPGItem): EPGDisplayProgram {
        val now = timeProvider.currentTimeMillis()
        return EPGDisplayProgram(
            name = item.title,
            startTime = formatter.formatTimestamp(item.start),
            number = item.progressPercent(now),
            subtitle = formatter.formatRuntime(item.end - item.start),
            live = item.start <= now && now < item.end,
            epgItem = item
        )
    }
}
