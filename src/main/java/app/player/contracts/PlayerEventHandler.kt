/*
 * Receives PlayerEventAction events paired with a PlayItem, with methods to attach a PlayerWrapper
 * and to release.
 */
package app.player.contracts

import com.melbelia.common.domain.model.player.PlayerEventAction
import com.melbelia.common.ui.model.PlayItem
import com.melbelia.common.util.player.PlayerWrapper

interface PlayerEventHandler {
    fun attachPlayer(player: PlayerWrapper)
    fun onEvent(event: PlayerEventAction, item: PlayItem)
    fun release()
}
