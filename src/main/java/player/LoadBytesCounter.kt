package player

import j6.i_2
import o5.h_2
import o5.k_2
import v4.b_2

internal class LoadBytesCounter : i_2() {

    var bytesLoaded = 0L

    override fun P(
        eventTime: b_2.a_2,
        loadEventInfo: h_2,
        mediaLoadData: k_2
    ) {
        // Running Long total starting at zero; this class never resets it.
        bytesLoaded += loadEventInfo.b
    }

}
