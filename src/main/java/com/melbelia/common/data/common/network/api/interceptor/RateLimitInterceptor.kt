package com.melbelia.common.data.common.network.api.interceptor

import androidx.diffing.TimeProvider
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A 429 (too many requests) hands [RateLimitHandler] the end of the limit, from Retry-After's seconds or date. */
class RateLimitInterceptor : Interceptor, KoinComponent {
    private val timeProvider by inject<TimeProvider>()

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request()).also { response ->
        if (response.code == 429) RateLimitHandler()(
            response.header("Retry-After")?.toLongOrNull()?.let { timeProvider.now() + it * 1000 }
                ?: response.headers.getDate("Retry-After")?.time
        )
    }
}
