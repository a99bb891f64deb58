package com.melbelia.common.data.common.network.api.serializer

import android.icu.text.SimpleDateFormat
import com.google.gson.internal.bind.TreeTypeAdapter
import la.n_2
import la.r_2
import java.util.Locale

class DateSerializer : r_2<Long> {
    override fun a(src: Long?, context: TreeTypeAdapter.a_2?): n_2? {
        // Uses the device's time zone; X writes its offset, or Z when the offset is zero.
        return context?.serialize(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()).format(src)
        )
    }
}
