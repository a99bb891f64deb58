/*
 * Forwards each load error reported to the player's analytics listener to a callback, after the
 * base logger has handled it as usual.
 */
package player

import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.analytics.AnalyticsListener
import java.io.IOException

internal class LoadErrorForwarder(
    trackSelector: MappingTrackSelector,
    private val errorCallback: (IOException) -> Unit
) : EventLogger() {

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        // Runs for every error, including loads reported with wasCanceled set, and the callback
        // receives only the IOException, not the load details.
        errorCallback(error)
    }
}
