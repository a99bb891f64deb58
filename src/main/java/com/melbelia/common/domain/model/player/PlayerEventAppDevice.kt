/*
 * Closed set of five device categories, MOBILE through TIER, carrying no extra data.
 */
package com.melbelia.common.domain.model.player

enum class PlayerEventAppDevice {
    MOBILE,
    TABLET,
    TV,
    OPEN,
    TIER
}
