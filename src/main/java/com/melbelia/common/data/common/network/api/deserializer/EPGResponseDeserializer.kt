/*
 * Gson deserializer for an EPG object keyed by channel id: each key's array becomes one
 * EPGChannelResponse, collected into an EPGResponse in the object's key order.
 */
package com.melbelia.common.data.common.network.api.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import media.response.EPGChannelResponse
import media.response.EPGItemResponse
import media.response.EPGResponse
import java.lang.reflect.Type

class EPGResponseDeserializer : JsonDeserializer<EPGResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EPGResponse {
        val jsonObject: JsonObject = json!!.asJsonObject

        // Items are parsed with a fresh default Gson rather than the context, so adapters
        // registered on the outer Gson are not applied to EPGItemResponse.
        val gson = Gson()

        val itemList = mutableListOf<EPGChannelResponse>()

        // Each key is a channel id mapped to its array of EPG items
        for (key in jsonObject.keySet()) {
            // getAsJsonArray throws if a key's value isn't an array, failing the whole response.
            val kotlinListElements = gson.fromJson(jsonObject.getAsJsonArray(key), Array<EPGItemResponse>::class.java)
                .toList()
            itemList.add(
                EPGChannelResponse(
                    channelId = key,
                    epItems = kotlinListElements
                )
            )
        }
        return EPGResponse(epItems = itemList)
    }
}
