/*
 * Enumerates the two playback actions, PAUSE and STOP, as a plain closed set.
 */
package com.melbelia.common.domain.model.player

enum class PlayerEventAction {
    PAUSE,
    STOP
}
