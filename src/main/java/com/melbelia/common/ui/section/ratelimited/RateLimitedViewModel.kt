package com.melbelia.common.ui.section.ratelimited

import androidx.appcompat.widget.a1_2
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

    val limitCleared = androidx.lifecycle.t_2<Unit?>()
    val remainingTimeText = androidx.lifecycle.t_2<String>()

    private var rateLimitEndTime: Long = 0L

    private val countdownRunnable = a1_2(13, this)

    init {
        val timestamp = isRateLimitReachedUseCase.getTimestamp()
        val now = timeProvider.now()
        // A missing timestamp or one not later than now means the limit is over, so refresh is
        // called and limitCleared is emitted instead of starting a countdown.
        if (timestamp != null && timestamp > now) {
            rateLimitEndTime = timestamp
            // Example: an end of 90000 ms and now of 30000 ms formats a remaining 60000 ms.
            remainingTimeText.j(formatter.formatDuration(rateLimitEndTime - now))
            handlerWrapper.postDelayed(countdownRunnable, 1000L)
        } else {
            removeRateLimitReachedUseCase.refresh()
            limitCleared.j(null)
        }
    }

    override fun onCleared() {
        // Cancelling stops the pending runnable from firing after the view model is cleared.
        handlerWrapper.cancel(countdownRunnable)
    }
}
