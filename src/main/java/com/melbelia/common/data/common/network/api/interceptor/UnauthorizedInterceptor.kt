/*
 * Inspects each failed response after it comes back. A body reporting a disabled user ends the
 * session and restarts the app at once; otherwise a 401 received while a token is held is
 * reported, logged with the url and body size, and also ends the session and restarts the app. The
 * response itself is returned to the caller on every path.
 */
package com.melbelia.common.data.common.network.api.interceptor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson as JsonConverter
import app.session.AppRecreate
import app.session.SessionManager
import app.userstatus.UserDisabledResponse
import androidx.diffing.Reporter
import androidx.core.os.bundleOf
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnauthorizedInterceptor : Interceptor, KoinComponent {
    private val sessionManager by inject<SessionManager>()
    private val sessionHandler by inject<AppRecreate>()
    private val context by inject<Context>()
    private val logger by inject<Reporter>()
    private val gson = JsonConverter()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = request.header("Authorization")

        return chain.proceed(request).let { response ->
            val is401 = response.code == 401
            if (is401) {
                // Every 401 is reported, even without a session, noting whether the request had a
                // token and whether one is stored now.
                val message = "401 received, hasToken=${!token.isNullOrBlank()}, isLogged=${sessionManager.hasAuthToken()}"
                logger.reportError(Exception(message))
                Log.d("UnauthorizedInterceptor", message)
            }
            var responseBody: String? = null
            if (!response.isSuccessful) {
                var isDisabled = false
                try {
                    // peekBody reads a copy, so the caller can still consume the response body.
                    responseBody = response.peekBody(Long.MAX_VALUE).string()
                    val data = gson.fromJson(responseBody, UserDisabledResponse::class.java)
                    isDisabled = data.session.userDisabled
                } catch (error: Exception) {
                    // Not a user status body: the user is treated as not disabled
                }
                // A disabled user ends the session and restarts the app
                if (isDisabled && sessionManager.hasAuthToken()) {
                    sessionManager.invalidateSession(false)
                    sessionHandler.onRestart()
                    // Returning here skips the 401 handling below, so the app is restarted only
                    // once.
                    return@let response
                }
            }

            if (is401 && sessionManager.hasAuthToken()) {
                val url = request.url.toString()
                val requestToken = if (token.isNullOrBlank()) "<empty>" else "<present>"
                val body = request.body?.let {
                    // The request body is written into a buffer only to count its bytes; the
                    // content itself is not logged.
                    val buffer = Buffer().also(it::writeTo)
                    "${buffer.size} bytes"
                } ?: "<empty>"
                logger.saveState(bundleOf("body" to (responseBody ?: response.body!!.string()), "url" to url, "token" to requestToken, "request_body" to body), "401Received")
                // restartApp is posted to the main looper, while the session is invalidated right
                // away on the current thread.
                Handler(Looper.getMainLooper()).post {
                    sessionHandler.restartApp()
                }
                sessionManager.invalidateSession(false)
            }

            response
        }
    }

}
