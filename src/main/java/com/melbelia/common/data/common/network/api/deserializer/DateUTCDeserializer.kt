package com.melbelia.common.data.common.network.api.deserializer

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

/**
 * Reads the UTC dates that DateUTCSerializer writes ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").
 */
class DateUTCDeserializer : JsonDeserializer<Long> {
    // Yields 0 when the value can't be parsed as a date
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long =
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(json!!.asString).time
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
}
