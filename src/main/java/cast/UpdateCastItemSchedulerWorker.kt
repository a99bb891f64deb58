package cast

/**
 * Schedules the refresh of the cast item when the current EPG entry ends, and cancels it.
 */
interface UpdateCastItemSchedulerWorker {
    fun scheduleWork(epgEnd: Long, shiftTime: Long)
    fun cancelWork()
}
