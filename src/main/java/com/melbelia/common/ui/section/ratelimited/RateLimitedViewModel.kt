/*
 * Counts down to a rate-limit end time read once at construction. It publishes the remaining time
 * as formatted text through a runnable that reposts itself. If the end time is missing or already
 * past, it refreshes the removal source and fires limitCleared instead.
 */
package com.melbelia.common.ui.section.ratelimited

import androidx.diffing.SingleEventLiveData
import androidx.lifecycle.MutableLiveData
import com.melbelia.common.ui.section.base.BaseViewModel
import app.events.Refreshable
import app.events.TimeSource
import androidx.diffing.DelayedRunner
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider

class RateLimitedViewModel(
    isRateLimitReachedUseCase: TimeSource,
    private val removeRateLimitReachedUseCase: Refreshable,
    private val timeProvider: TimeProvider,
    private val formatter: TimeFormatter,
    private val handlerWrapper: DelayedRunner
) : BaseViewModel() {

    val limitCleared = SingleEventLiveData<Unit?>()
    val remainingTimeText = MutableLiveData<String>()

    /**
     * Set only just before the first tick is posted, so the runnable never compares against the
     * zero default.
     */
    private var rateLimitEndTime: Long = 0L

    private val countdownRunnable: Runnable = Runnable {
        // Ticks once a second until the end time is reached, then clears the limit.
        val now = timeProvider.now()
        if (rateLimitEndTime > now) {
            remainingTimeText.setValue(TimeFormatter.formatDuration(rateLimitEndTime - now))
            handlerWrapper.postDelayed(countdownRunnable, 1000L)
        } else {
            removeRateLimitReachedUseCase.refresh()
            limitCleared.setValue(null)
        }
    }

    init {
        val timestamp = isRateLimitReachedUseCase.timestamp
        val now = timeProvider.now()
        // Example: with an end 2500 after now, the text shows 2500, then 1500 and 500 on the next
        // ticks, and the third tick finds the end passed and clears.
        if (timestamp != null && timestamp > now) {
            rateLimitEndTime = timestamp
            remainingTimeText.setValue(TimeFormatter.formatDuration(rateLimitEndTime - now))
            handlerWrapper.postDelayed(countdownRunnable, 1000L)
        } else {
            removeRateLimitReachedUseCase.refresh()
            limitCleared.setValue(null)
        }
    }

    /**
     * Cancels the pending tick so the countdown stops reposting itself once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        handlerWrapper.cancel(countdownRunnable)
    }
}
