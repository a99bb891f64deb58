/*
 * Schedules and cancels the cast-item refresh job through WorkManager, handing scheduling to
 * UpdateCastItemWorker.ScheduleHelper and cancelling by the shared tag.
 */
package com.melbelia.mobile.util.cast

import android.content.Context
import android.util.Log
import androidx.work.WorkManager
import cast.UpdateCastItemSchedulerWorker
import androidx.diffing.TimeProvider

class CastUpdateScheduler(
	private val context: Context,
	private val timeProvider: TimeProvider,
) : UpdateCastItemSchedulerWorker {
	override fun scheduleWork(epgEnd: Long, shiftTime: Long) {
		val workManager = WorkManager.getInstance(context)
		UpdateCastItemWorker.ScheduleHelper.scheduleWork(workManager, timeProvider, epgEnd, shiftTime)
	}

	override fun cancelWork() {
		val workManager = WorkManager.getInstance(context)
		// This tag string matches the one ScheduleHelper attaches, so the call removes every
		// refresh request it enqueued.
		workManager.cancelAllWorkByTag(TAG)
		Log.d(TAG, "cancelWork")
	}

	companion object {
		private const val TAG = "UpdateCastItemWorker"
	}
}
