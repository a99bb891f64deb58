/*
 * Read-only value type for one stored media item, whose data-class equality and copy cover all
 * seventeen constructor fields; the nested enum limits its type to film or series.
 */
package com.melbelia.common.data.common.local.impl.database.model

import app.db.CategoryItemDb

data class MediaItemDb(
    val id: String?,
    val channelId: String,
    val title: String,
    val description: String?,
    val startSeconds: Long,
    val endSeconds: Long,
    val year: String?,
    val image: String?,
    val categories: List<CategoryItemDb>,
    val season: Int?,
    val episode: Int?,
    val streamUrl: String,
    val type: MediaTypeDb,
    val rating: String?,
    val guid: String?,
    val isVOD: Boolean,
    val rowId: String,
) {
    enum class MediaTypeDb {
        FILM,
        SERIES,
    }
}
