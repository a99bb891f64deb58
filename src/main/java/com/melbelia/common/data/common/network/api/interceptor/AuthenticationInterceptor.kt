/*
 * Adds JSON content headers, the device locale, the default time zone and the stored auth token to
 * each request before passing it on. After the response arrives, a token in the Refresh-Token
 * header is saved with a Bearer prefix, so later requests send it as their Authorization value.
 */
package com.melbelia.common.data.common.network.api.interceptor

import app.annotations.AnnotationLookup
import app.session.SessionManager
import androidx.diffing.Reporter
import com.melbelia.common.util.DeviceInfo
import androidx.core.os.bundleOf
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

internal const val HEADER_AUTHORIZATION = "Authorization"

class AuthenticationInterceptor : Interceptor, KoinComponent {
    private val sessionManager by inject<SessionManager>()
    private val logger by inject<Reporter>()
    private val deviceInfo by inject<DeviceInfo>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.getAuthToken()
        val timeZone = TimeZone.getDefault().id
        val request = chain.request().newBuilder().apply {
            header("Content-Type", "application/json")
            header("Accept", "application/json")
            header("Accept-Language", DeviceInfo.getLocaleString())
            header("Time-Zone", timeZone)
            // A caller-set Authorization header is kept, and requests with the marker annotation
            // go out without a token.
            if (chain.request().header(HEADER_AUTHORIZATION) == null && !AnnotationLookup.hasMarkerAnnotation(chain.request())) {
                header(HEADER_AUTHORIZATION, token)
            }
        }

        val response = chain.proceed(request.build())

        // The server may hand out a renewed token with any response
        response.header("Refresh-Token")?.let {
            // Only a session that already holds a token is renewed, so a logged-out user is not
            // signed back in.
            if (sessionManager.hasAuthToken()) {
                logger.saveState(bundleOf("tokenRefreshed" to true), "RefreshToken")
                sessionManager.setAuthToken("Bearer $it")
            }
        }
        return response
    }
}
