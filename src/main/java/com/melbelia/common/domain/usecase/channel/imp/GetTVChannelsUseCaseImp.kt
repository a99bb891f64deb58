/*
 * Hands channel requests straight to MediaRepository: execute returns one Result2 of the list and
 * getChannels a Flow of them, each passing its flag through unchanged.
 */
package com.melbelia.common.domain.usecase.channel.imp

import api.model.Result2
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.MediaChannel
import kotlinx.coroutines.flow.Flow
import repository2.MediaRepository

class GetTVChannelsUseCaseImp(
    private val mediaRepository: MediaRepository
) : GetTVChannelsUseCase {

    override suspend fun execute(forceUpdate: Boolean): Result2<List<MediaChannel>> =
        mediaRepository.getChannels(forceUpdate)

    override suspend fun getChannels(refresh: Boolean): Flow<Result2<List<MediaChannel>>> =
        mediaRepository.observeChannels(refresh)
}
