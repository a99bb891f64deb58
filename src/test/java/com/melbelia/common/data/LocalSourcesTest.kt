/*
 * Round-trips data through the local sources that the app's Koin context provides: channels with
 * their programme guide, the media items of a row, and small preference values. Each test writes
 * through MediaLocalSource, LocalCacheSource or SessionManager, then asserts the values, order and
 * duplicate handling it reads back. AppRun.stopApp runs after each test.
 */
package com.melbelia.common.data

import app.cache.local.LocalCacheSource
import app.model2.EPGChannel
import app.session.SessionManager
import com.melbelia.common.domain.media.local.MediaLocalSource
import com.melbelia.common.domain.model.Category
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import run.AppRun

/** What the app keeps through its local sources (Room on Robolectric's SQLite, the preferences) reads back. */
@RunWith(RobolectricTestRunner::class)
class LocalSourcesTest {

    @After fun stopApp() = AppRun.stopApp()

    /**
     * A getter, so each use looks the source up in GlobalContext again instead of holding one
     * instance.
     */
    private val media get() = GlobalContext.get().get<MediaLocalSource>()
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private val day = 24 * 3_600_000L

    /**
     * Every programme uses the guide key "news" and lasts one hour; for example, start 1,000 gives
     * end 3,601,000.
     */
    private fun programme(title: String, start: Long) =
        EPGItem(title, null, start, start + 3_600_000L, false, null, null, null, null, "news", null, "ES", "1", listOf("news"), emptyList(), emptyList())

    @Test
    fun channelsAndTheirGuideByDayReadBack() = runBlocking {
        val news = MediaChannel("ch-news", "Melbelia News", "news", 1, listOf("news"), "http://127.0.0.1/live/ch-news.m3u8",
            "http://127.0.0.1/logo/ch-news.png", true, "guid-ch-news", false, true)
        // The second channel leaves its stream and logo null, so null values must read back as
        // well.
        val sport = MediaChannel("ch-sport", "Melbelia Sport", "sport", 2, listOf("sport"), null, null, true, "guid-ch-sport", false, false)
        media.saveChannels(listOf(news, sport))
        assertEquals(listOf(news, sport), media.getChannels())

        val now = System.currentTimeMillis()
        // Programmes start ten minutes before this moment yesterday, ten minutes ago, and a full
        // day ahead, so the guide spans three days.
        val guide = listOf(programme("Evening News", now - day - 600_000), programme("News Desk", now - 600_000), programme("Night News", now + day))
        media.replaceEPGItems(listOf(EPGChannel("news", guide)))
        // All three come back under the guide key, in the order given.
        assertEquals(guide, media.getChannelEPGItems("news"))
        // Replacing the guide stamps an update time no earlier than the test's clock reading.
        assertTrue(media.getEPGUpdateTime() >= now)
    }

    @Test
    fun mediaItemsOfARowReadBack() = runBlocking {
        fun film(id: String, title: String, season: Int?) = MediaItem(id, "", title, null, 0, 0, null,
            "http://127.0.0.1/img/$id.jpg", listOf(Category("Drama", "drama")), 5, season, "http://127.0.0.1/vod/$id.m3u8", MediaType.FILM, "ES", null, false)
        media.saveMediaList("cinema", listOf(film("movie-comet", "El cometa", null), film("movie-harbour", "El puerto", 2)))
        val items = media.getDBMediaList(MediaType.FILM, "cinema")
        // Saved as comet then harbour, read back with harbour first; the test fixes that order.
        assertEquals(listOf("El puerto", "El cometa"), items.map { it.title })
        // The film helper always passes 5 where this check reads episode, so harbour gives 5,
        // season 2, its cover URL and the drama slug.
        assertEquals(listOf(5, 2, "http://127.0.0.1/img/movie-harbour.jpg", "drama"),
            items[0].run { listOf(episode, season, cover, categories.single().slug) })
        // The same row under another media type reads back empty.
        assertEquals(emptyList<MediaItem>(), media.getDBMediaList(MediaType.SERIES, "cinema"))
    }

    @Test
    fun preferencesReadBack() = runBlocking {
        // Saving a value twice keeps it once: three saves give two entries, here and for the
        // searches below.
        listOf("ch-news", "ch-sport", "ch-news").forEach { media.saveLastPlayedChannel(it) }
        assertEquals(listOf("ch-news", "ch-sport"), media.getLastNPlayedChannels())
        listOf("puerto", "cometa", "puerto").forEach { media.addRecentSearch(it) }
        assertEquals(listOf("puerto", "cometa"), media.getRecentSearches())
        // The retention days saved here are what getPageCount reads back.
        media.saveEPGRetentionDays(7)
        assertEquals(7, media.getPageCount())
        media.saveLastReceivedChannelIds(setOf("ch-news", "ch-kids"))
        assertEquals(setOf("ch-news", "ch-kids"), media.getLastReceivedChannelIds())

        val core = GlobalContext.get().get<LocalCacheSource>()
        // saveMenu's value reads back through getCachedToken, and clearMenu's through
        // getCachedLocale.
        core.saveMenu("http://127.0.0.1/logo/cablecolor.png")
        core.clearMenu("#1E88E5")
        core.setCacheValid(true)
        assertEquals(listOf("http://127.0.0.1/logo/cablecolor.png", "#1E88E5", true),
            listOf(core.getCachedToken(), core.getCachedLocale(), core.isCacheValid()))

        val session = GlobalContext.get().get<SessionManager>()
        session.setAuthToken("Bearer 0a1b2c")
        assertEquals("Bearer 0a1b2c", session.getAuthToken())
    }
}
