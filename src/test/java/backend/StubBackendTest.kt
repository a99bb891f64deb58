/*
 * Runs the stub backend's email-login flow over real HTTP. Each test starts a StubBackend, points
 * a Retrofit AuthApiService with a Gson converter at its restApiUrl, and stops the backend
 * afterwards. The flow checks an unknown address, requests a code and reads it back with
 * issuedCode. It then sees a wrong code rejected, the right one accepted, and the same code
 * refused a second time. Failures are read through httpError as pairs of HTTP status and API error
 * code.
 */
package backend

import android.app.Application
import api.AuthApiService
import api.model.ApiError
import auth.signup.api.ConfirmAccessCodeApiRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubBackendTest {

    private lateinit var backend: StubBackend
    private lateinit var api: AuthApiService

    @Before
    fun setUp() {
        // start returns the backend itself, so it can be assigned in one step.
        backend = StubBackend().start()
        api = Retrofit.Builder()
            .baseUrl(backend.restApiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApiService::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    /** Calls [block], expecting an HTTP error; returns its status and the API error code of its body. */
    private fun httpError(block: suspend () -> Unit): Pair<Int, String?> = runBlocking {
        try {
            block()
            // Thrown inside try but not an HttpException, so it escapes the catch and fails the
            // test.
            throw AssertionError("expected an HTTP error")
        } catch (e: HttpException) {
            // A missing error body parses to null, giving a null code in the pair.
            e.code() to Gson().fromJson(e.response()?.errorBody()?.string(), ApiError::class.java)?.errorCode?.code
        }
    }

    @Test
    fun emailLoginCodeFlow() {
        assertEquals(404 to "user/user-does-not-exists", httpError { api.requestEmailLoginCode("nobody@example.com") })

        runBlocking { assertTrue(api.requestEmailLoginCode("ana@example.com").success) }
        val code = backend.issuedCode("ana@example.com")
        assertNotNull(code)

        // A code sure to differ from the issued one: if that is 000000, the test sends 000001.
        val wrong = if (code == "000000") "000001" else "000000"
        assertEquals(400 to "auth/invalid-access-code",
            httpError { api.confirmAccessCode(ConfirmAccessCodeApiRequest(wrong, "ana@example.com")) })

        val token = runBlocking { api.confirmAccessCode(ConfirmAccessCodeApiRequest(code!!, "ana@example.com")).data.sessionToken }
        assertTrue(token.isNotBlank())
        // The code is spent once confirmed
        assertNotEquals(200, httpError { api.confirmAccessCode(ConfirmAccessCodeApiRequest(code!!, "ana@example.com")) }.first)
    }
}
