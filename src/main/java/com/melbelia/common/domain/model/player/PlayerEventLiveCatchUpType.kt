/*
 * Three content kinds, MOVIE, SERIE and EPG, as a plain enum without properties.
 */
package com.melbelia.common.domain.model.player

enum class PlayerEventLiveCatchUpType {
    MOVIE,
    SERIE,
    EPG
}
