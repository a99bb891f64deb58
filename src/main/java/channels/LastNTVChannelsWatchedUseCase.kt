package channels

import api.model.Result2 as Resource
import com.melbelia.common.domain.model.MediaChannel
import kotlinx.coroutines.flow.Flow

/**
 * The channels the user watched last, most recent first.
 */
interface LastNTVChannelsWatchedUseCase {
    fun execute(): Flow<Resource<List<MediaChannel>>>
}
