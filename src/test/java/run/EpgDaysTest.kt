/*
 * Builds EPGViewModel with fakes: one channel, a fixed set of programmes placed around today's
 * local midnight, and a live status that is always true. The remaining dependencies come from the
 * Koin context the Robolectric app started. days runs the single-channel guide and returns each
 * section's label with its programme names. The test checks that programmes are grouped by local
 * start day and that programmes that have already ended show up only when the channel has
 * catch-up. Koin is stopped after the test.
 */
package run

import androidx.lifecycle.MutableLiveData
import api.model.Result2
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.model.EPGDateDivider
import com.melbelia.mobile.ui.model.EPGDisplayProgram
import com.melbelia.mobile.ui.section.home.epg.EPGViewModel
import ixrifen.EntryUpdater
import ixrifen.EpgRemoteSource
import ixrifen.LiveStatusSource
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** A channel's guide by day: sections by local start day, ended programmes only on catch-up channels. */
@RunWith(RobolectricTestRunner::class)
class EpgDaysTest {

    @After fun stop() = stopKoin()

    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis()
    /**
     * Start of today in the default time zone, e.g. 8 * hour earlier when the clock shows 08:00;
     * all times below are offsets from it.
     */
    private val midnight = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * A programme on channel "kids" that has only a title and start and end times.
     */
    private fun item(title: String, start: Long, end: Long) =
        EPGItem(title, null, start, end, false, null, null, null, null, "kids", null, null, null, emptyList(), emptyList(), emptyList())

    // yesterday evening, on air now, a late one running past midnight, tomorrow, the day after
    private val items = listOf(
        item("A", midnight - 4 * hour, midnight - 2 * hour),
        item("B", midnight - 2 * hour, midnight - hour),
        item("C", maxOf(midnight, now - hour / 6), now + hour / 6),
        item("F", midnight + 23 * hour + hour / 2, midnight + 24 * hour + hour / 2),
        item("D", midnight + 34 * hour, midnight + 35 * hour),
        item("E", midnight + 58 * hour, midnight + 59 * hour),
    )

    private fun days(catchUp: Boolean): List<Pair<String, List<String>>> {
        val koin = GlobalContext.get()
        // The two calls to days differ only in the catchUp argument of this channel.
        val channel = MediaChannel("ch-kids", "Kids", "kids", 3, emptyList(), null, null, catchUp, null, false, false)
        val vm = EPGViewModel(
            object : GetTVChannelsUseCase {
                override suspend fun execute(forceUpdate: Boolean) = Result2.Success(listOf(channel))
                override suspend fun getChannels(refresh: Boolean) = flowOf(execute(refresh))
            },
            object : EntryUpdater {
                // Image updates return no programmes.
                override suspend fun updateEntry(id: String, imageUrl: String) = Result2.Success(Pair<EPGItem?, EPGItem?>(null, null))
            },
            object : LiveStatusSource {
                override suspend fun observeStatus() = MutableLiveData(true)
            },
            object : EpgRemoteSource {
                override suspend fun fetchEpgItems(channelId: String) = Result2.Success(items)
            },
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
        )
        vm.showSingleChannelEPG(channel, true)
        // Runs the work the view model posted to the main looper, so sectionList has a value to
        // read.
        ShadowLooper.idleMainLooper()
        // Every section must be an EPGDateDivider holding EPGDisplayProgram entries; any other
        // type fails the cast.
        return vm.sectionList.value!!.map { day ->
            (day as EPGDateDivider).label to day.programs.map { (it as EPGDisplayProgram).name }
        }
    }

    @Test
    fun programmesGroupByStartDayAndEndedOnesStayOnlyForCatchUp() {
        val app = RuntimeEnvironment.getApplication()
        // The label expected for the day after tomorrow is built with the locale's best pattern
        // for weekday name and day of month, at E's start time.
        val dayAfter = android.text.format.DateFormat.format(
            android.text.format.DateFormat.getBestDateTimePattern(java.util.Locale.getDefault(), "EEEE d"), midnight + 58 * hour
        ).toString()
        // F starts at 23:30 today and ends at 00:30 tomorrow, so it is grouped under today by its
        // start. C starts at midnight at the earliest, so it stays in today even just after
        // midnight.
        val today = app.getString(R.string.epg_today) to listOf("C", "F")
        val later = listOf(app.getString(R.string.epg_tomorrow) to listOf("D"), dayAfter to listOf("E"))
        // Without catch-up, A and B ended before today, so there is no yesterday section.
        assertEquals(listOf(today) + later, days(catchUp = false))
        // With catch-up, yesterday's ended programmes form the first section, followed by the same
        // later days.
        assertEquals(listOf(app.getString(R.string.epg_yesterday) to listOf("A", "B"), today) + later, days(catchUp = true))
    }
}
