/*
 * Three media kinds, MOVIE, SERIE and TV_LIVE, held as a plain enum.
 */
package com.melbelia.common.domain.model.player

enum class PlayerEventMediaType {
    MOVIE,
    SERIE,
    TV_LIVE
}
