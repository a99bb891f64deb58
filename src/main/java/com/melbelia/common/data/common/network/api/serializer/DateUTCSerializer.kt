/*
 * Gson serializer that formats a Long epoch-millisecond value as a UTC timestamp with milliseconds
 * and a literal Z suffix.
 */
package com.melbelia.common.data.common.network.api.serializer

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Locale

class DateUTCSerializer : JsonSerializer<Long> {
    override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return context?.serialize(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                // Without this zone the time would be written in the device zone while the literal
                // 'Z' still claims UTC.
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(src)
        )
    }
}
