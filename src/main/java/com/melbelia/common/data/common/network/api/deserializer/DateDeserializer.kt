/*
 * Gson deserializer that turns a timestamp string with a zone offset into epoch milliseconds,
 * building a new SimpleDateFormat on each call.
 */
package com.melbelia.common.data.common.network.api.deserializer

import android.icu.text.SimpleDateFormat
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class DateDeserializer : JsonDeserializer<Long> {
    // Yields 0 when the value can't be parsed as a date
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long =
        try {
            // A null json fails the !! and is caught like a parse error, so it also gives 0.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()).parse(json!!.asString).time
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
}
