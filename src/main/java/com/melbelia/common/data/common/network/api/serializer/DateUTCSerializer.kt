package com.melbelia.common.data.common.network.api.serializer

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonElement as n_2
import com.google.gson.JsonSerializer as r_2
import java.lang.reflect.Type
import java.util.Locale

class DateUTCSerializer : r_2<Long> {
    override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): n_2? {
        return context?.serialize(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                // The quoted 'Z' is literal text, so it is only true because the zone is fixed to
                // UTC.
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(src)
        )
    }
}
