/*
 * Room type converters that store a List<String> column as JSON text through one lazily built Gson
 * instance.
 */
package com.melbelia.common.data.common.local.impl.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    /**
     * Built on first use, then shared by both converter methods of this instance.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    @TypeConverter
    fun fromJsonList(json: String): List<String> {
        return gson.fromJson(json, StringListType().type)
    }

    @TypeConverter
    fun toJson(list: List<String>?): String? {
        // Gson writes a null list as the JSON text null, not as an SQL NULL.
        return gson.toJson(list)
    }

    // Keeps the generic list type available to Gson at runtime.
    class StringListType : TypeToken<List<String?>?>()
}
