package com.melbelia.common.data

import api.model.Either
import api.model.Result2
import app.api.repository.SessionRepository
import app.session.SessionManager
import com.melbelia.common.domain.media.local.MediaLocalSource
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.billing.SubscriptionStatus
import event.model2.EventDateRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository2.AuthRepository
import repository2.GenreRepository
import repository2.ItemRepository
import repository2.MediaRepository
import repository2.SeriesRepository
import repository2.UserRepository
import run.AppRun

/** Each repository answers what the backend stand-in serves, and the local store where its code falls back to it. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() = AppRun.startServers()
        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Logs in through the auth repository as the login screen does; returns the session token. */
    private suspend fun signIn(email: String = "ana@example.com"): String {
        val auth = get<AuthRepository>()
        auth.resendCode(email)
        // resendCode makes the backend issue a code, which verifyAccount trades for the token in
        // its Right value.
        val token = (auth.verifyAccount(email, AppRun.backend.issuedCode(email)!!) as Either.Right).value
        get<SessionManager>().setAuthToken("Bearer $token")
        return token
    }

    /** Runs [block] with the backend down, then starts the stand-ins again for the next test. */
    private fun offline(block: suspend () -> Unit) {
        AppRun.backend.stop()
        try { runBlocking { block() } } finally { AppRun.socket.stop(); AppRun.startServers() }
    }

    /**
     * Builds the expected logo URL under the backend's media path; for example, logo("ch-sport")
     * ends in logo/ch-sport.png.
     */
    private fun logo(name: String) = AppRun.backend.mediaUrl + "logo/$name.png"

    @Test
    fun authAnswersTheBackendsCodesAndToken() = runBlocking {
        val auth = get<AuthRepository>()
        assertTrue(auth.resendCode("bob@example.com") is Either.Left)
        assertTrue(auth.resendCode("ana@example.com") is Either.Right)
        assertTrue(auth.verifyAccount("ana@example.com", "wrong") is Either.Left)
        // The token is 48 lowercase hex characters.
        assertTrue(Regex("[0-9a-f]{48}").matches(signIn()))
    }

    @Test
    fun userComesFromTheBackendAndItsRetentionDaysAreKept() = runBlocking {
        signIn()
        val users = get<SeriesRepository>()
        val user = (users.fetchUser(null) as Result2.Success).value
        assertEquals(listOf("user-ana", "Ana Pérez", "company-cablecolor"), listOf(user.id, user.userProfile.name, user.author.id))
        users.saveUser(user)
        // saveUser keeps the user's retention days, which MediaRepository.getCount reads back as
        // 7.
        assertEquals(7, get<MediaRepository>().getCount())
    }

    @Test
    fun billingAnswersUnpaid() = runBlocking {
        signIn()
        val subscription = (get<ItemRepository>().fetchItemDetails("user-ana") as Either.Right).value
        // This class never calls makePaid, and the status reads NONE.
        assertEquals(SubscriptionStatus.NONE, subscription.status)
    }

    @Test
    fun coreServesBrandingRowsAndMenusAndFallsBackToTheStoredOnes() {
        val core = get<UserRepository>()
        val menus = listOf("Kids", "Cinema", "Hotel")
        runBlocking {
            signIn()
            assertEquals(logo("cablecolor"), (core.loadProfile() as Result2.Success).value.companyLogoUrl)
            assertEquals(logo("cablecolor"), core.getToken())
            // Online, fetchAccount's result is not checked; the offline block then expects Success
            // from it.
            core.fetchAccount()
            assertEquals(listOf("row-movies", "row-series"), (core.fetchCategories("cinema") as Result2.Success).value.map { it.rowId })
            // first { it.isNotEmpty() } skips any empty emissions before the menus arrive.
            assertEquals(menus, core.observeFavorites().first { it.isNotEmpty() }.map { it.name })
        }
        offline {
            // With the backend down, loadProfile reports an error, while account, rows and menus
            // are answered from storage.
            assertTrue(core.loadProfile() is Result2.Error)
            assertTrue(core.fetchAccount() is Result2.Success)
            assertEquals(listOf("Movies", "Series"), (core.fetchCategories("cinema") as Result2.Success).value.map { it.title })
            assertEquals(menus, core.observeFavorites().first().map { it.name })
        }
    }

    @Test
    fun channelsGuideAndFilmsFallBackToTheStoredOnes() {
        val repository = get<MediaRepository>()
        val titles = listOf("Melbelia News", "Melbelia Sport", "Melbelia Kids", "Melbelia Movies", "Melbelia Music")
        // Filled online and compared offline, so the stored guide and films must match what was
        // fetched.
        lateinit var guide: List<String>
        lateinit var films: List<String>
        runBlocking {
            signIn()
            assertEquals(titles, (repository.getChannels(true) as Result2.Success).value.map { it.title })
            guide = (repository.getEpgForDay("ch-news") as Result2.Success).value.map { it.title }
            // The backend serves 50 programmes for ch-news.
            assertEquals(50, guide.size)
            films = (repository.getFiltered(MediaType.FILM, 1, null, null, "cinema") as Result2.Success).value.data.map { it.title }
            // Compared as a set because the page order is not asserted.
            assertEquals(setOf("El puerto", "El cometa", "El jardín"), films.toSet())
        }
        offline {
            // true asks the network and fails offline; false reads the stored channels.
            assertTrue(repository.getChannels(true) is Result2.Error)
            assertEquals(titles, (repository.getChannels(false) as Result2.Success).value.map { it.title })
            assertEquals(titles, (repository.observeChannels(true).first() as Result2.Success).value.map { it.title })
            // Asked by the guide key "news", the stored guide equals the one fetched by channel id
            // ch-news.
            assertEquals(guide, (repository.getEpg("news") as Result2.Success).value.map { it.title })
            val live = (repository.getEpgPair("news", "ch-news", true, 0) as Result2.Success).value
            // The first of the pair is the programme running now: it started at or before now and
            // ends after it.
            assertTrue(live.first!!.start <= System.currentTimeMillis() && live.first!!.end > System.currentTimeMillis())
            assertEquals(films.sorted(), (repository.getMediaPage(MediaType.FILM, "cinema") as Result2.Success).value.data.map { it.title }.sorted())
        }
    }

    @Test
    fun eventsFromTheBackendShowTheStoredChannelsLogo() = runBlocking {
        signIn()
        // Channels are fetched first so their logos are stored; below, every event's channelImage
        // is the ch-sport logo.
        get<MediaRepository>().getChannels(true)
        val events = get<GenreRepository>()
        assertEquals(listOf("Cup Final", "City Derby", "League: Rovers v United"),
            (events.loadGenres() as Result2.Success).value.map { it.title })
        // searchTitles with an empty date range and no filters lists 7 events.
        val list = (events.searchTitles(1, 0, EventDateRequest(null, null), emptyList(), emptyList()) as Result2.Success).value
        assertEquals(7, list.events.size)
        assertEquals(setOf(logo("ch-sport")), list.events.map { it.channelImage }.toSet())
    }

    @Test
    fun accountRefreshClearsTheStoredData() = runBlocking {
        signIn()
        get<MediaRepository>().getChannels(true)
        // A successful refresh(false) empties the stored channels and leaves the session token
        // empty.
        assertTrue(get<SessionRepository>().refresh(false) is Result2.Success)
        assertEquals(emptyList<Any>(), get<MediaLocalSource>().getChannels())
        assertEquals("", get<SessionManager>().getAuthToken())
    }
}
