/*
 * Gson serializer that turns a Long epoch-millisecond value into an ISO-style timestamp string in
 * the device's default time zone, ending in a zone offset.
 */
package com.melbelia.common.data.common.network.api.serializer

import android.icu.text.SimpleDateFormat
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Locale

class DateSerializer : JsonSerializer<Long> {
    override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return context?.serialize(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()).format(src)
        )
    }
}
