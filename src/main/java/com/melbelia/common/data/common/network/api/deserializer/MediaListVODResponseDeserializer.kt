/*
 * Gson deserializer that turns a mixed JSON array into MediaItem2 values, choosing the wrapper
 * from each element's typeContent field. EPG elements become a VodItemHolder around a VodItem,
 * while VOD elements go through VodItemDeserializer and are wrapped in a MediaItemContainer.
 * Elements that throw are logged and skipped, keeping the order of the rest.
 */
package com.melbelia.common.data.common.network.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melbelia.common.data.media.network.api.model.MediaItemContentType
import media.response.MediaItem2
import media.response.MediaItemContainer
import media.response.VodItem
import media.response.VodItemHolder
import java.lang.reflect.Type

class MediaListVODResponseDeserializer : JsonDeserializer<List<MediaItem2>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): List<MediaItem2> {
        val baseList = json!!.asJsonArray
        val mediaItems = mutableListOf<MediaItem2>()
        for (i in 0..(baseList.size() - 1)) {
            try {
                // A typeContent that maps to no constant yields null, which makes the when throw;
                // the catch below then drops that element.
                val mediaItem =
                    when (context.deserialize<MediaItemContentType>(
                        baseList[i].asJsonObject["typeContent"],
                        MediaItemContentType::class.java
                    )) {
                        MediaItemContentType.EPG -> {
                            val mediaContent = context.deserialize<VodItem>(baseList[i], VodItem::class.java)
                            VodItemHolder(item = mediaContent)
                        }

                        MediaItemContentType.VOD -> {
                            val mediaContent = MediaListVODItemResponseDeserializer.VodItemDeserializer.deserializeItem(context, baseList[i])
                            MediaItemContainer(item = mediaContent)
                        }
                    }
                mediaItems.add(mediaItem)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mediaItems
    }
}
