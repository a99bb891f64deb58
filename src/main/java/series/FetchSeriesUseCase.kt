/*
 * Reads the current user from the series repository first, passes that user's id to deleteAccount,
 * and returns the resulting Either unchanged.
 */
package series

import api.model.Either
import app.model.ModelBase
import app.playback.state.PlaybackStateSource
import repository2.SeriesRepository

/**
 * Deletes the account of the logged-in user.
 */
class FetchSeriesUseCase(private val seriesRepository: SeriesRepository) : PlaybackStateSource {

    override suspend fun collectState(): Either<Unit, ModelBase> =
        seriesRepository.deleteAccount(seriesRepository.getCurrentUser().id)
}
