package com.melbelia.common.data.common.network.api.interceptor

import api.model.ErrorMessage
import app.annotations.AnnotationLookup
import app.json.JsonConverter
import androidx.diffing.Reporter
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.HttpURLConnection.HTTP_BAD_REQUEST

class EmptyTokenInterceptor : Interceptor, KoinComponent {
    private val logger by inject<Reporter>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val token = request.header(HEADER_AUTHORIZATION).orEmpty()
        // Short-circuits with a local 400 response instead of calling the api without a token
        return if (token.isEmpty() && !AnnotationLookup.hasMarkerAnnotation(request)) {
            val url = request.url
            val message = "Trying to make an api call with empty token to $url"
            logger.trackEvent(mapOf("url" to url.toString()), "EmptyTokenCall")
            val responseJson = JsonConverter().toJson(ErrorMessage(message, message))
            Response
                .Builder()
                .code(HTTP_BAD_REQUEST)
                .request(request)
                .body(responseJson.toResponseBody())
                .message(responseJson)
                .protocol(Protocol.HTTP_2)
                .build()
        } else {
            chain.proceed(request)
        }
    }
}
