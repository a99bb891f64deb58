/*
 * Resolves the URL to play for an item. Items that are not VOD, or that need no channel lookup,
 * keep their own URL. Otherwise the VOD URL's authority is replaced by the authority of the first
 * TV channel whose epgSync equals the item's channel name. Every path returns Success, and
 * resolveSourceUrl maps a null URL to Left.
 */
package com.melbelia.common.domain.usecase.player.imp

import android.net.Uri
import com.melbelia.common.ui.model.PlayItem
import app.player.contracts.PlaybackSourceResolver
import n9.needsChannelLookup
import api.model.Result2 as Resource
import api.model.Result2
import api.model.Either
import channels.GetTVChannelsUseCase

class GetVODUrlUseCaseImp(
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
) : PlaybackSourceResolver {

    override suspend fun invoke(
        playItem: PlayItem,
    ): Resource.Success<String?> {
        if (!playItem.isVod || playItem.needsChannelLookup().not()) return Resource.Success(playItem.url)

        val result = getTVChannelsUseCase.execute(false).let {
            if (it is Result2.Success) {
                it.value.firstOrNull { channel -> channel.epgSync == playItem.channelName }
            } else {
                // A failed channel fetch falls back to the item's own URL rather than reporting an
                // error.
                return Resource.Success(playItem.url)
            }
        }

        // Serve the VOD path from the host of the matching TV channel
        val vodUrl = playItem.url?.let { vod ->
            result?.playUrl?.let { tv ->
                Uri.parse(vod).buildUpon().encodedAuthority(Uri.parse(tv).authority).build().toString()
            } ?: vod
        }

        // When no channel matches or it has no playUrl, the VOD URL is returned unchanged.
        return Resource.Success(vodUrl)
    }

    override suspend fun resolveSourceUrl(item: PlayItem): Either<String, Unit> =
        invoke(item).value?.let { Either.Right(it) } ?: Either.Left(Unit)
}
