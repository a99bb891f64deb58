package com.melbelia.common.data.common.network.api.interceptor

import app.events.TimeSource
import app.events.UpdateListener
import app.session.SessionManager
import androidx.diffing.TimeProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RateLimitHandler: KoinComponent {
    private val rateLimitPrefs by inject<UpdateListener>()
    private val resetTimeProvider by inject<TimeSource>()
    private val limitConfig by inject<TimeProvider>()
    private val tokenManager by inject<SessionManager>()

    operator fun invoke(retryAfter: Long?) {
        val resetTimestamp = resetTimeProvider.getTimestamp()

        // Only acts when no rate limit is stored or the stored one has already expired
        if (resetTimestamp == null || resetTimestamp < limitConfig.timeSource()) {
            rateLimitPrefs.onUpdate(retryAfter?.plus(70000L))
            tokenManager.invalidateSession(true)
        }
    }
}
