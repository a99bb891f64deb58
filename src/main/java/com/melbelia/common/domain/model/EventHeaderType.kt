/*
 * Maps each event header kind to a type string, date and button visibility and a button label
 * resource; callers can read only the type and the date visibility.
 */
package com.melbelia.common.domain.model

import com.melbelia.common.R.string as StringRes

enum class EventHeaderType (
    private val type: String,
    private val dateVisible: Boolean,
    private val buttonVisible: Boolean,
    private val buttonStringRes: Int
) {
    PAST("past", true, true, StringRes.watch_now),
    FUTURE("future", true, true, StringRes.watch_now),
    LIVE("live", true, true, StringRes.watch_now),
    VOD("vod", false, true, StringRes.watch_now),
    DEFAULT("default", false, false, 0)
    ;

    fun isDateVisible(): Boolean {
        return dateVisible
    }

    fun getType(): String {
        return type
    }
}
