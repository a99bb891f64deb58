package player

import com.google.android.exoplayer2.trackselection.MappingTrackSelector as e_2
import com.google.android.exoplayer2.util.EventLogger as i_2
import com.google.android.exoplayer2.source.LoadEventInfo as h_2
import com.google.android.exoplayer2.source.MediaLoadData as k_2
import com.google.android.exoplayer2.analytics.AnalyticsListener as b_2
import java.io.IOException

internal class LoadErrorForwarder(
    trackSelector: e_2,
    private val errorCallback: (IOException) -> Unit
) : i_2() {

    override fun onLoadError(
        eventTime: b_2.EventTime,
        loadEventInfo: h_2,
        mediaLoadData: k_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // The base call runs first; if it throws, the callback is skipped.
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        errorCallback(error)
    }
}
