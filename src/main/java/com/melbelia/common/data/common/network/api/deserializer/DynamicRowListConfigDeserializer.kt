/*
 * Gson deserializer that turns a JSON array of row configs into typed row responses, choosing the
 * response class from each object's type field. deserialize first drops elements whose type maps
 * to no DynamicRowTypeApi constant, then passes each remaining one to deserializeRow, which reads
 * type again and has the context build the matching class. A row that throws during that step is
 * logged and skipped, so the result keeps the order of the rows that parsed.
 */
package com.melbelia.common.data.common.network.api.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melbelia.common.data.core.network.model.DynamicRowTypeApi
import rowapi.ChannelGroupRowResponse
import rowapi.DynamicRowResponse
import rowapi.MediaTypeRowResponse
import rowapi.TaggedRowResponse
import java.lang.reflect.Type

class DynamicRowListConfigDeserializer : JsonDeserializer<List<DynamicRowResponse>> {

    companion object {
        /**
         * MOVIE and TV_SHOW both map to MediaTypeRowResponse. The type must resolve to a constant, so
         * deserialize filters out rows without one first.
         */
        fun deserializeRow(
            context: JsonDeserializationContext,
            json: JsonElement
        ): DynamicRowResponse {
            val element = json.asJsonObject
            val dynamicRowType = context.deserialize<DynamicRowTypeApi>(
                element.asJsonObject["type"],
                DynamicRowTypeApi::class.java
            )
            return when (dynamicRowType) {
                DynamicRowTypeApi.CHANNEL -> context.deserialize<ChannelGroupRowResponse>(element, ChannelGroupRowResponse::class.java)
                DynamicRowTypeApi.EVENT -> context.deserialize<TaggedRowResponse>(element, TaggedRowResponse::class.java)
                DynamicRowTypeApi.MOVIE -> context.deserialize<MediaTypeRowResponse>(element, MediaTypeRowResponse::class.java)
                DynamicRowTypeApi.TV_SHOW -> context.deserialize<MediaTypeRowResponse>(element, MediaTypeRowResponse::class.java)
            }
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<DynamicRowResponse> {
        // A non-array json throws a ClassCastException here, outside the per-row catch, so the
        // whole list fails.
        val baseList = json as JsonArray

        // Rows of an unknown type are skipped, as are rows that fail to parse
        val jsonArray = baseList
            .filter {
                // An element that isn't an object throws here, also outside the catch, failing the
                // whole list.
                context.deserialize<DynamicRowTypeApi>(
                    it.asJsonObject.get("type"),
                    DynamicRowTypeApi::class.java
                ) != null
            }
            .mapNotNull {
                try {
                    deserializeRow(context, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

        return jsonArray
    }
}
