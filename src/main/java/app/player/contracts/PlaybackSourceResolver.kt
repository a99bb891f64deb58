package app.player.contracts

import api.model.Either
import com.melbelia.common.ui.model.PlayItem

interface PlaybackSourceResolver {
    /**
     * The String side of the Either carries the resolved URL; the Unit side carries no detail.
     */
    suspend fun resolveSourceUrl(item: PlayItem): Either<String, Unit>
}
