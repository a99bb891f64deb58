/*
 * Lists four tournament constants, and Match parcels one by name and restores it with valueOf.
 */
package com.melbelia.common.domain.model.events

enum class Tournament {
    LIGA,
    CHAMPIONS,
    EUROPA_LEAGUE,
    COPA_DEL_REY
}
