/*
 * Calls a callback the first time a player load fails with an HTTP error whose deny-reason header
 * marks the request as coming from the wrong country.
 */
package player

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.analytics.AnalyticsListener
import java.io.IOException

internal class WrongCountryErrorHandler(
    private val callback: () -> Unit
) : EventLogger() {

    /**
     * The flag is public and mutable, so setting it back to false lets the callback fire again.
     */
    var reported = false

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)

        // Only invalid-status HTTP errors carry header fields, so other failures stop here after
        // logging. A match needs wrong_country as one whole entry in the header's value list.
        if (error !is HttpDataSource.InvalidResponseCodeException) return

        // The callback fires only once, on the first geo-blocked response
        if (error.headerFields["X-Deny-Reason"]?.contains("wrong_country") == true && !reported) {
            reported = true
            callback()
        }
    }

}
