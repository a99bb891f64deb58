package channels

import api.model.Result2
import com.melbelia.common.domain.model.MediaChannel
import kotlinx.coroutines.flow.Flow

interface GetTVChannelsUseCase {
    /**
     * forceUpdate asks for the list from the network instead of the stored copy.
     */
    suspend fun execute(forceUpdate: Boolean): Result2<List<MediaChannel>>

    /**
     * The same list as a flow, for callers that follow its updates.
     */
    suspend fun getChannels(refresh: Boolean): Flow<Result2<List<MediaChannel>>>
}
