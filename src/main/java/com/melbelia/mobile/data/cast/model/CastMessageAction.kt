/*
 * Lists the cast message actions, each with the integer id its Gson adapter reads and writes.
 */
package com.melbelia.mobile.data.cast.model

enum class CastMessageAction(val id: Int){

    TRACKS(0),
    SET_AUDIO_TRACK(1),
    SET_SUB_TRACK(2),

    UPDATE_ITEM_METADATA(3),

    ON_PLAYER_PLAYING(4),
    ON_PLAYER_PAUSED(5),
    ON_CONTENT_ENDED(6),
}
