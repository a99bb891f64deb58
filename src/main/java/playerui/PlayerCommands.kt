/*
 * Short aliases for the player's play, pause and restart action types.
 */
package playerui

import app.livechannel.PlayerPauseAction
import app.livechannel.PlayerPlayAction
import app.livechannel.PlayerRestartAction

typealias Play = PlayerPlayAction
typealias Pause = PlayerPauseAction
typealias Restart = PlayerRestartAction
