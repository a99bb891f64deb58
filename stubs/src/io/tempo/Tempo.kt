// Stand-in for Tempo (io.tempo), the SNTP time-sync library, which no Maven registry serves.
// Only the member the app calls: initialize, which keeps the application and its time sources.
package io.tempo

import android.app.Application

object Tempo {
    @Volatile
    var timeSources: List<Any> = emptyList()
        private set

    @Volatile
    var application: Application? = null
        private set

    fun initialize(application: Application, timeSources: List<Any>) {
        this.application = application
        this.timeSources = timeSources
    }
}
