package com.melbelia.common.data

import api.model.Either
import api.model.Result2
import app.auth.api.AuthRepository as AuthNetworkSource
import app.data.paging.PagedSource as EventsNetworkSource
import app.data.source.ContentFetcher as BillingNetworkSource
import app.model.ModelBase
import app.model.state.ViewStatus
import app.network.dto.DeviceRequest
import app.network.dto.LoginRequest
import app.remote.ConfigSource as CoreNetworkSource2
import app.remote.ContentSource as CoreNetworkSource
import app.session.SessionManager
import app.state.Placeholder
import com.melbelia.common.data.common.socket.SocketConnection
import com.melbelia.common.domain.model.AppType
import com.melbelia.common.domain.model.billing.SubscriptionStatus
import datasource.UserNetworkSource
import kotlinx.coroutines.runBlocking
import media.remote.MediaRemoteDataSource as MediaNetworkSource
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import run.AppRun
import socketsource.SocketSource
import state.NavRoute
import state.ScreenState
import version.AppVersion

/**
 * Each network source as KoinDataModule builds it in the running app, called against the backend and socket stand-ins:
 * the mapped result for good input, the mapped error for bad input.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkSourcesTest {

    companion object {
        /**
         * The pattern drops a "tier" key, its brace-free object and the comma after it, so "tier":
         * {"min":"2"}, vanishes; a tier entry with no comma after it would stay.
         */
        @BeforeClass @JvmStatic fun servers() {
            // The backend knows no "tier" app version, so asking for it is a bad input
            AppRun.startServers(AppRun.backendServing { it.replace(Regex("\"tier\":\\s*\\{[^}]*\\},\\s*"), "") })
            // Marks user-ana as paid, which billingSource relies on for an ongoing subscription.
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    /**
     * Resolves any dependency by its reified type from the running Koin context.
     */
    private inline fun <reified T : Any> source(): T = GlobalContext.get().get()

    /** Logs [email] in through the auth source (code as the mail carries it) and keeps the session, as the login does. */
    private fun logIn(email: String = "ana@example.com"): String = runBlocking {
        val auth = source<AuthNetworkSource>()
        assertEquals(Either.Right(Unit), auth.requestEmailLoginCode(email))
        // issuedCode reads the code the backend generated, the !! fails the test if none was
        // issued, and the Right value is the session token.
        val token = (auth.confirmAccessCode(AppRun.backend.issuedCode(email)!!, email) as Either.Right).value
        source<SessionManager>().setAuthToken("Bearer $token")
        token
    }

    /**
     * Fails with a ClassCastException unless the result is an error wrapping an HttpException.
     */
    private fun httpCode(result: Result2<*>) = ((result as Result2.Error).exception as HttpException).code()

    @Test
    fun authSource() = runBlocking<Unit> {
        val auth = source<AuthNetworkSource>()
        // Each bad input maps to its own Left: an unknown address, bob's address and, below, a
        // wrong code.
        assertEquals(Either.Left(NavRoute.Detail), auth.requestEmailLoginCode("nobody@example.com"))
        assertEquals(Either.Left(NavRoute.Tab), auth.requestEmailLoginCode("bob@example.com"))
        auth.requestEmailLoginCode("ana@example.com")
        val wrong = if (AppRun.backend.issuedCode("ana@example.com") == "000000") "000001" else "000000"
        assertEquals(Either.Left(ScreenState.Content), auth.confirmAccessCode(wrong, "ana@example.com"))
        assertTrue(logIn().isNotBlank())
    }

    @Test
    fun billingSource() = runBlocking<Unit> {
        logIn()
        val billing = source<BillingNetworkSource>()
        val subscription = (billing.fetchContent("user-ana") as Either.Right).value
        assertEquals(SubscriptionStatus.ONGOING, subscription.status)
        assertTrue(subscription.endDate > System.currentTimeMillis())
        // bob was not made paid, and the source answers Left(ViewStatus.Finished).
        assertEquals(Either.Left(ViewStatus.Finished), billing.fetchContent("user-bob"))
    }

    @Test
    fun coreSource() = runBlocking<Unit> {
        val core = source<CoreNetworkSource>()
        // Before logIn no session token is set, and branding comes back as HTTP 400.
        assertEquals(400, httpCode(core.fetchBranding()))
        logIn()
        assertEquals("#1E88E5", (core.fetchBranding() as Result2.Success).value.companyPrimaryColor)
        val menus = (core.fetchDynamicMenus() as Result2.Success).value
        assertEquals(listOf("kids", "cinema", "hospitality"), menus.map { it.id })
        // Order and on-off states come as served, including the switched-off hospitality menu.
        assertEquals(listOf(true, true, false), menus.map { it.state })
    }

    @Test
    fun appVersionSource() = runBlocking<Unit> {
        val versions = source<CoreNetworkSource2>()
        assertEquals(Either.Right(AppVersion(minVersion = "1.0.0")), versions.fetchConfig(AppType.MOBILE))
        // The tier entry was stripped in servers, so this maps to Left(Placeholder.Empty).
        assertEquals(Either.Left(Placeholder.Empty), versions.fetchConfig(AppType.TIER))
    }

    @Test
    fun eventsSource() = runBlocking<Unit> {
        val events = source<EventsNetworkSource>()
        assertEquals(400, httpCode(events.getEventHomeHeader()))
        // Logs in as sol, the session the header expectations below are written for.
        logIn("sol@example.com")
        val headers = (events.getEventHomeHeader() as Result2.Success).value
        assertEquals(listOf("Cup Final", "City Derby", "League: Rovers v United"), headers.map { it.title })
    }

    @Test
    fun userSource() = runBlocking<Unit> {
        val users = source<UserNetworkSource>()
        // A device login that needs no prior logIn; the backend answers with the device-lobby
        // user.
        val login = (users.loginWithMAC(LoginRequest(DeviceRequest("imei", "maker", "model", "15", "1.10.2"))) as Result2.Success).value
        assertEquals("device-lobby", login.user.id)
        assertEquals(Either.Left(ModelBase.EmptyModel), users.deleteAccount("nobody@example.com"))
    }

    @Test
    fun mediaSource() = runBlocking<Unit> {
        logIn()
        val media = source<MediaNetworkSource>()
        assertEquals("El puerto", (media.fetchMediaItem("movie-harbour") as Result2.Success).value.title)
        assertEquals(404, httpCode(media.fetchMediaItem("movie-nowhere")))
    }

    @Test
    fun socketSource() {
        val token = logIn()
        // The client count before this test connects, so later checks compare against it.
        val before = AppRun.socket.connectedClients.size
        // Not connected: releasing leaves it so
        source<SocketSource>().release()
        AppRun.settle(1000)
        assertEquals(before, AppRun.socket.connectedClients.size)
        source<SocketConnection>().connect()
        AppRun.settle(5000) { AppRun.socket.connectedClients.size > before && source<SocketConnection>().isConnected }
        // The newest client is the one that connect just opened.
        val old = AppRun.socket.connectedClients.last()
        // Connected: releasing closes that connection and connects again, with the session
        source<SocketSource>().release()
        AppRun.settle(5000) { !old.connected && AppRun.socket.connectedClients.size > before }
        assertFalse(old.connected)
        // The reconnected client sends the same bearer token that logIn stored.
        assertEquals("Bearer $token", AppRun.socket.connectedClients.last().authorization)
    }
}
