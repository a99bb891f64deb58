/*
 * Ties each event kind to a type string, date and button visibility and a label resource; FUTURE
 * hides its button, and LIVE and ERROR use their own labels.
 */
package com.melbelia.common.domain.model

import com.melbelia.common.R.string as StringRes

enum class EventType (
    private val type: String,
    private val dateVisible: Boolean,
    private val buttonVisible: Boolean,
    private val buttonStringRes: Int
) {
    PAST("past", true, true, StringRes.watch_now),
    FUTURE("future", true, false, StringRes.watch_now),
    LIVE("live", true, true, StringRes.watch_now_live),
    VOD("vod", false, true, StringRes.watch_now),
    ERROR("error", false, false, StringRes.unknown_error)
    ;

    fun isDateVisible(): Boolean {
        return dateVisible
    }
}
