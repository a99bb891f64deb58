/*
 * Listens to player analytics events and adds the byte count of every completed load to a running
 * total.
 */
package player

import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.analytics.AnalyticsListener

internal class LoadBytesCounter : EventLogger() {

    var bytesLoaded = 0L

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // The total is never reset in this class; the field is public, so assigning it is how a
        // count restarts.
        bytesLoaded += loadEventInfo.bytesLoaded
    }

}
