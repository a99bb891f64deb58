/*
 * Fulfils SaveLastPlayedChannelUseCase by passing the channel id straight to the media
 * repository's getMediaBySlug.
 */
package app.media

import channels.SaveLastPlayedChannelUseCase
import repository2.MediaRepository

class MediaListUseCase(
    private val mediaRepository: MediaRepository
) : SaveLastPlayedChannelUseCase {
    override suspend fun invoke(channelId: String) = mediaRepository.getMediaBySlug(channelId)
}
