/*
 * Runs a background check on a fetched result with a validity flag and an optional end date, and
 * keeps one follow-up check queued. The check runs only while the session has an auth token. An
 * invalid result notifies the session's listeners, a valid one schedules the next check at its end
 * date, and a failed fetch retries 15 seconds later. The companion derives the delay from the
 * injected clock and replaces any pending request that has the same tag.
 */
package com.melbelia.common.util.worker

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import api.model.Either
import app.session.SessionManager
import app.content.ContentFetcher
import androidx.diffing.TimeProvider

class CheckSubscriptionWorker constructor(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams), KoinComponent {

    private val appContext = context

    private val subscriptionService: ContentFetcher by inject()
    private val userSession: SessionManager by inject()
    private val timeProvider: TimeProvider by inject()

    /**
     * Blocks the worker thread until the fetch finishes. Every path returns success, so
     * WorkManager never retries by itself; a retry comes only from the explicit reschedule.
     */
    override fun doWork(): Result = runBlocking {
        if (userSession.hasAuthToken()) {
            when (val subscriptionResult = subscriptionService.fetchContent()) {
                is Either.Right -> {
                    if (!subscriptionResult.value.valid) {
                        userSession.notifyListenersCleared()
                    } else {
                        // A null end date schedules nothing, so no later check follows from this
                        // run.
                        subscriptionResult.value.endDate?.let {
                            Scheduler.scheduleCheck(
                                WorkManager.getInstance(appContext),
                                it,
                                timeProvider
                            )
                        }
                    }
                }
                else -> {
                    Scheduler.scheduleCheckAt(
                        WorkManager.getInstance(appContext),
                        timeProvider.currentTimeMillis() + 15_000,
                        timeProvider
                    )
                }
            }
        }
        Result.success()
    }

    companion object Scheduler {

        fun scheduleCheck(
            workManager: WorkManager,
            endTime: Long?,
            timeProvider: TimeProvider
        ) {
            // A null end time falls back to a check 15 seconds from now.
            if (endTime != null) {
                scheduleCheckAt(workManager, endTime, timeProvider)
            } else {
                scheduleCheckAt(workManager, timeProvider.currentTimeMillis() + 15_000, timeProvider)
            }
        }

        fun scheduleCheckAt(
            workManager: WorkManager,
            timeMillis: Long,
            timeProvider: TimeProvider
        ) {
            // Example: with now at 1_000_000 and a target of 1_015_000, the delay is 15_000 ms. A
            // target at or before now enqueues nothing, so a past end date gets no check.
            val delay = timeMillis - timeProvider.currentTimeMillis()
            if (delay > 0) {
                val request = OneTimeWorkRequest.Builder(CheckSubscriptionWorker::class.java)
                    .setInitialDelay(
                        delay,
                        TimeUnit.MILLISECONDS
                    )
                    .addTag("CheckSubscriptionWorker")
                    .build()

                // Cancelling by tag first leaves at most the new request pending under this tag.
                workManager.cancelAllWorkByTag("CheckSubscriptionWorker")
                workManager.enqueue(listOf(request))
            }
        }

    }

}
