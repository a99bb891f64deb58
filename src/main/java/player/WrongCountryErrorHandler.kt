package player

import com.google.android.exoplayer2.upstream.HttpDataSource
import j6.i_2
import o5.h_2
import o5.k_2
import v4.b_2
import java.io.IOException

internal class WrongCountryErrorHandler(
    private val callback: () -> Unit
) : i_2() {

    /**
     * Public and never reset here; once true, this instance stays silent.
     */
    var reported = false

    override fun G(
        eventTime: b_2.a_2,
        loadEventInfo: h_2,
        mediaLoadData: k_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super.G(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)

        // Other exception types never reach the header check or the callback.
        if (error !is HttpDataSource.InvalidResponseCodeException) return

        // The callback fires only once, on the first geo-blocked response
        if (error.headerFields["X-Deny-Reason"]?.contains("wrong_country") == true && !reported) {
            // Set before calling back, so a re-entrant call already sees it reported.
            reported = true
            callback()
        }
    }

}
