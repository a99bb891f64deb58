package app.player.contracts

import api.model.Either
import api.model.Result2
import com.melbelia.common.ui.model.PlayItem

interface PlaybackSourceResolver {
    /**
     * The String side of the Either carries the resolved URL; the Unit side carries no detail.
     */
    suspend fun resolveSourceUrl(item: PlayItem): Either<String, Unit>

    /**
     * The URL to play for the item; null when the item has none.
     */
    suspend operator fun invoke(playItem: PlayItem): Result2.Success<String?>
}
