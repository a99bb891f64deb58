/*
 * Three live states, NONE, LIVE and CATCH_UP, with NONE as an explicit absent value.
 */
package com.melbelia.common.domain.model.player

enum class PlayerEventLiveType {
    NONE,
    LIVE,
    CATCH_UP
}
