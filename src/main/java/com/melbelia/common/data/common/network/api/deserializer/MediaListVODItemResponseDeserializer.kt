/*
 * Gson deserializer that turns a JSON array into VodItemSummary values, each pairing the element
 * parsed as VodItem2 with a category list parsed on its own. VodItemDeserializer holds the
 * per-item step so MediaListVODResponseDeserializer can reuse it for its VOD entries. An element
 * that throws is logged and dropped, and the rest keep their order.
 */
package com.melbelia.common.data.common.network.api.deserializer

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import media.response.MediaItemVODCategory
import media.response.VodItem2
import media.response.VodItemSummary
import java.lang.reflect.Type

class MediaListVODItemResponseDeserializer : JsonDeserializer<List<VodItemSummary>> {
    object VodItemDeserializer {
        fun deserializeItem(
            context: JsonDeserializationContext,
            json: JsonElement
        ): VodItemSummary {
            val mediaContent = context.deserialize<VodItem2>(json, VodItem2::class.java)
            // Categories are read again from the raw JSON rather than taken from VodItem2; a
            // missing key gives null here and so an empty list.
            val categoriesJson: JsonElement? = json.asJsonObject.get("categories")
            // Malformed categories leave the item with an empty category list
            val categories: List<MediaItemVODCategory> = try {
                categoriesJson?.asJsonArray?.map {
                    context.deserialize<MediaItemVODCategory>(
                        it,
                        MediaItemVODCategory::class.java
                    )
                } ?: listOf()
            } catch (e: Exception) {
                Log.w("MediaListVODItemResponseDeserializer", "Categories invalid format")
                e.printStackTrace()
                listOf()
            }

            return VodItemSummary(
                item = mediaContent,
                categories = categories
            )
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<VodItemSummary> {
        val baseList = json!!.asJsonArray
        val mediaItemsVOD = mutableListOf<VodItemSummary>()
        // For an empty array the range is 0..-1, so the loop runs zero times.
        for (i in 0..(baseList.size() - 1)) {
            try {
                val mediaItemVOD = VodItemDeserializer.deserializeItem(context, baseList[i])
                mediaItemsVOD.add(mediaItemVOD)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mediaItemsVOD
    }
}
