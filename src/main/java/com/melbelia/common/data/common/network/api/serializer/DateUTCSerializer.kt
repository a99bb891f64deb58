package com.melbelia.common.data.common.network.api.serializer

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import com.google.gson.internal.bind.TreeTypeAdapter
import la.n_2
import la.r_2
import java.util.Locale

class DateUTCSerializer : r_2<Long> {
    override fun a(src: Long?, context: TreeTypeAdapter.a_2?): n_2? {
        return context?.serialize(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                // The quoted 'Z' is literal text, so it is only true because the zone is fixed to
                // UTC.
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(src)
        )
    }
}
