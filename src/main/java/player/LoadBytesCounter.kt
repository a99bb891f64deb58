package player

import com.google.android.exoplayer2.util.EventLogger as i_2
import com.google.android.exoplayer2.source.LoadEventInfo as h_2
import com.google.android.exoplayer2.source.MediaLoadData as k_2
import com.google.android.exoplayer2.analytics.AnalyticsListener as b_2

internal class LoadBytesCounter : i_2() {

    var bytesLoaded = 0L

    override fun onLoadCompleted(
        eventTime: b_2.EventTime,
        loadEventInfo: h_2,
        mediaLoadData: k_2
    ) {
        // Running Long total starting at zero; this class never resets it.
        bytesLoaded += loadEventInfo.bytesLoaded
    }

}
