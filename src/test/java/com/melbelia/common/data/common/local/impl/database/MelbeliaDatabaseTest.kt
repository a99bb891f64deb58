/*
 * Exercises the Room database directly, in memory, through its DAOs: channel and menu replacement,
 * and the guide's live-and-next lookup. A fresh database is built for each test instance and
 * closed after each test.
 */
package com.melbelia.common.data.common.local.impl.database

import android.app.Application
import androidx.room.Room
import app.db.ChannelDb
import app.db.DynamicMenuItemDb
import app.db.EPGItemDb
import app.db.EPGTimelineDb
import app.db.EPGTimelineWithItems
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelbeliaDatabaseTest {

    /**
     * Robolectric runs the test on the main thread, where Room refuses queries unless they are
     * allowed.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MelbeliaDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Each programme is titled p plus its start, so start 20 gives p20, and belongs to guide s1.
     */
    private fun programme(start: Long, end: Long) = EPGItemDb(
        "p$start", "s1", null, start, end, false, null, null, 1, null, null, null, null, listOf("news"), listOf(), listOf()
    )

    @Test
    fun channelsAreReplacedAndGuideAnswersLiveAndNext() = runBlocking {
        val channel = ChannelDb("c1", "One", "s1", 1, listOf("news"), "http://play/1", null, true, null, false, true)
        db.epgDao.replaceChannels(listOf(channel, channel.copy(id = "c2", order = 2)))
        // The second replace, with c1 only, removes c2 from the table.
        db.epgDao.replaceChannels(listOf(channel))
        assertEquals(listOf(channel), db.epgDao.getChannels())

        val timeline = EPGTimelineWithItems(EPGTimelineDb("s1", 99L), listOf(programme(10, 20), programme(20, 30), programme(30, 40)))
        db.epgDao.replaceEPGItems(listOf(timeline))
        // At time 25, p20 (20 to 30) is live and p30 (30 to 40) is next.
        val (live, next) = db.epgDao.getLiveEPGAndNext("s1", 25)
        assertEquals("p20", live?.title)
        assertEquals("p30", next?.title)
        assertEquals(99L, db.epgDao.getEPGUpdateTime())
    }

    @Test
    fun menusAreReplacedById() = runBlocking {
        db.dynamicMenuDao.replaceDynamicMenus(listOf(DynamicMenuItemDb("m", "Sports", "custom_menu_icon_2", 0, true)))
        // Both lists use the same id, m, so the second replaces the first and only Films is left.
        db.dynamicMenuDao.replaceDynamicMenus(listOf(DynamicMenuItemDb("m", "Films", "custom_menu_icon_3", 1, true)))
        assertEquals(listOf("Films"), db.dynamicMenuDao.observeDynamicMenus().first().map { it.name })
    }
}
