package player

import f6.e_2
import j6.i_2
import o5.h_2
import o5.k_2
import v4.b_2
import java.io.IOException

internal class LoadErrorForwarder(
    trackSelector: e_2,
    private val errorCallback: (IOException) -> Unit
) : i_2() {

    override fun G(
        eventTime: b_2.a_2,
        loadEventInfo: h_2,
        mediaLoadData: k_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // The base call runs first; if it throws, the callback is skipped.
        super.G(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        errorCallback(error)
    }
}
