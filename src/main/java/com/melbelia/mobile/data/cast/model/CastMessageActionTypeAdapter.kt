package com.melbelia.mobile.data.cast.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class CastMessageActionTypeAdapter : JsonSerializer<CastMessageAction>, JsonDeserializer<CastMessageAction> {
    override fun serialize(src: CastMessageAction?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonObject().apply {
            // A null action is written as id -1, which matches no constant.
            add("id", JsonPrimitive(src?.id ?: -1))
        }
    }

    /**
     * Reads the id field of an object element, or the element as a bare integer; an id matching no
     * constant yields null rather than an exception.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): CastMessageAction? {
        val action = if (json.isJsonObject) json.asJsonObject.get("id").asInt else json.asInt
        return CastMessageAction.values().find {
            it.id == action
        }
    }
}
