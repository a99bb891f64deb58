/*
 * Turns the refreshed channel stream into a stream of recently watched channels, ordered like the
 * stored list of recent ids.
 */
package com.melbelia.common.domain.usecase.channel.imp

import channels.LastNTVChannelsWatchedUseCase
import com.melbelia.common.domain.model.MediaChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository2.MediaRepository
import api.model.Result2 as Resource

class GetLastNTVChannelsWatchedUseCaseImp(
    private val melbeliaRepository: MediaRepository
) : LastNTVChannelsWatchedUseCase {
    override fun execute(): Flow<Resource<List<MediaChannel>>> = flow {
        melbeliaRepository.observeChannels(refresh = true).collect { res ->
            val ids = melbeliaRepository.getRecent()
            // A non-success result or a null id list emits nothing, not an error or an empty list.
            if (res is Resource.Success && ids != null) {
                // With ids [5, 2] and channels with ids 2, 3 and 5, the filter keeps 2 and 5, and
                // sorting by position in ids gives 5 then 2.
                val list = res.value.filter { it.id in ids }
                    .sortedBy { channel ->
                        ids.indexOf(channel.id)
                    }
                emit(Resource.Success(list))
            }
        }
    }
}
