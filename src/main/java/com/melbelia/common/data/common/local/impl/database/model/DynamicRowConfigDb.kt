/*
 * Mutable record of one row's stored configuration, with every field given a default so an
 * instance can be built empty and then filled by property assignment; the nested enum names the
 * three row kinds.
 */
package com.melbelia.common.data.common.local.impl.database.model

class DynamicRowConfigDb {
    var id: String = ""
    var position: Int = 0
    var type: DynamicRowConfigTypeDb? = null
    var items: List<String>? = null
    var categories: List<String>? = null
    var tags: List<String>? = null
    var mediaType: MediaItemDb.MediaTypeDb? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var limit: Int = 0
    var title: String? = null
    var label: String = ""
    /**
     * Defaults to an empty list rather than null, unlike items, categories, tags and channels.
     */
    var excludedIds: List<String> = listOf()
    var subtitle: String = ""
    var enabled: Boolean = true
    var source: String = ""
    var channels: List<String>? = null
    var groupId: String? = null
    var style: String = ""

    enum class DynamicRowConfigTypeDb {
        MEDIA_ROW,
        CHANNEL_ROW,
        EVENTS_ROW,
    }
}
