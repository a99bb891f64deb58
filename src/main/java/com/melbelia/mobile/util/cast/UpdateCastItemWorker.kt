/*
 * Refreshes the casting item's title, image and next-entry title, then reschedules itself for when
 * the refreshed entry ends. doWork reads the item's JSON from the current queue item's metadata,
 * fetches the entry on the IO dispatcher and pushes the updated item back through the cast helper.
 * ScheduleHelper builds the one-time request and carries shiftTime forward in its input data, so
 * each run chains the next.
 */
package com.melbelia.mobile.util.cast

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.model.Result2
import cast.CastHelper
import com.melbelia.common.util.cast.CastItem
import ixrifen.EntryUpdater
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import androidx.diffing.TimeProvider

class UpdateCastItemWorker(
	private val context: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
	private val castHelper: Lazy<CastHelper> = lazy(LazyThreadSafetyMode.NONE) { get() }
	private val entryUpdater: Lazy<EntryUpdater> = lazy(LazyThreadSafetyMode.NONE) { get() }
	private val timeProvider: Lazy<TimeProvider> = lazy(LazyThreadSafetyMode.NONE) { get() }

	override suspend fun doWork(): Result {
		return withContext(Dispatchers.Main) {
			// ScheduleHelper stores shift_time as a Long; if the key is missing, the offset falls
			// back to zero.
			val shiftTime = inputData.keyValueMap.get("shift_time") as? Long ?: 0L
			val mediaInfo = (castHelper.value as? MobileCastHelper)
				?.getCurrentQueueItem()
				?.media
			// Parse the CastItem JSON stored in the media metadata
			val castItem: CastItem = Gson().fromJson(mediaInfo?.metadata?.getString("cast_item"), CastItem::class.java)
				?: return@withContext Result.success()
			Log.d(TAG, "---------------")
			Log.d(TAG, castItem.toString())
			// With no playItem there is nothing to refresh, and returning success ends the chain
			// because no new request is enqueued.
			val channel = castItem.playItem ?: return@withContext Result.success()
			val result = withContext(Dispatchers.IO) {
				entryUpdater.value.updateEntry(channel.epgSync.orEmpty(), channel.contentId).let {
					// A failed update yields a pair of nulls, so the image and title are cleared
					// to empty, the next title becomes null and no follow-up is scheduled.
					if (it is Result2.Success) it.value else (null to null)
				}
			}
			val (new, newNext) = result
			Log.d(TAG, "new ->$new")
			castItem.image = new?.icon ?: ""
			castItem.title = new?.title ?: ""
			castItem.playItem?.n = newNext?.title
			castHelper.value.updateMetadata(castItem)
			new?.let {
				ScheduleHelper.scheduleWork(WorkManager.getInstance(context), timeProvider.value, it.end, shiftTime)
			}
			Log.d(TAG, "${castHelper.value.isConnected()}")
			Result.success()
		}
	}

	object ScheduleHelper {
		fun scheduleWork(workManager: WorkManager, timeProvider: TimeProvider, epgEnd: Long, shiftTime: Long) {
			// Example: epgEnd 1,000,000, shiftTime 60,000 and now 1,050,000 give a delay of
			// 1,060,000 − 1,050,000 + 5,000 = 15,000 ms.
			val endAt = epgEnd + shiftTime
			val inx = OneTimeWorkRequest.Builder(UpdateCastItemWorker::class.java)
				.setInitialDelay(endAt - timeProvider.now() + 5000, TimeUnit.MILLISECONDS)
				.addTag(TAG)
				.setInputData(
					Data.Builder()
						.putLong("shift_time", shiftTime)
						.build()
				)
				.setConstraints(
					Constraints.Builder()
						.setRequiredNetworkType(NetworkType.NOT_REQUIRED)
						.setRequiresCharging(false)
						.setRequiresDeviceIdle(false)
						.setRequiresBatteryNotLow(false)
						.setRequiresStorageNotLow(false)
						.setTriggerContentUpdateDelay(-1, TimeUnit.MILLISECONDS)
						.setTriggerContentMaxDelay(TimeUnit.SECONDS.toMillis(1), TimeUnit.MILLISECONDS)
						.build()
				)
				.build()
			// Cancelling first replaces any earlier pending refresh instead of stacking
			// duplicates.
			workManager.cancelAllWorkByTag(TAG)
			Log.d(TAG, "cancelWork")
			workManager.enqueue(listOf(inx))
			Log.d(TAG, "scheduleWork in ${endAt - timeProvider.now() + 5000}")
		}
	}

	companion object {
		private const val TAG = "UpdateCastItemWorker"
	}
}
