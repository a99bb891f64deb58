/*
 * Builds the PlayerControls model for one item from the live-channel flag, playback and
 * seek-button states, the optional player, progress values, seek permissions and the EPG end time.
 */
package app.player.contracts

import app.livechannel.PlaybackState
import app.livechannel.PlayerSeekPressedButton as PlayerSeekState
import com.melbelia.common.ui.model.PlayItem
import com.melbelia.common.ui.model.PlayerControls
import com.melbelia.common.util.player.PlayerWrapper

interface PlayerControlsFactory {
    fun buildControls(
        isLiveChannel: Boolean,
        item: PlayItem,
        pausableState: PlaybackState,
        pausableSeekState: PlayerSeekState,
        player: PlayerWrapper?,
        maxProgress: Long?,
        progress: Long,
        canSeekBack: Boolean,
        canSeekForward: Boolean,
        epgEndTime: Long,
    ): PlayerControls
}
