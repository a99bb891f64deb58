/*
 * Declares a suspending call that yields either Unit or a ModelBase.
 */
package app.playback.state

import api.model.Either
import app.model.ModelBase

interface PlaybackStateSource {
    suspend fun collectState(): Either<Unit, ModelBase>
}
