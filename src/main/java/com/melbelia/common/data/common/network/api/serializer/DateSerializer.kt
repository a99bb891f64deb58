package com.melbelia.common.data.common.network.api.serializer

import android.icu.text.SimpleDateFormat
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonElement as n_2
import com.google.gson.JsonSerializer as r_2
import java.lang.reflect.Type
import java.util.Locale

class DateSerializer : r_2<Long> {
    override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): n_2? {
        // Uses the device's time zone; X writes its offset, or Z when the offset is zero.
        return context?.serialize(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()).format(src)
        )
    }
}
