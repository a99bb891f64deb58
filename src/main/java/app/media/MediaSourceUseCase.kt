/*
 * Supplies the last played channel from the media repository's getTitle, passing a null through
 * unchanged.
 */
package app.media

import channels.GetLastPlayedChannelUseCase
import repository2.MediaRepository

class MediaSourceUseCase(
    private val mediaRepository: MediaRepository
) : GetLastPlayedChannelUseCase {
    override suspend fun invoke(): String? = mediaRepository.getTitle()
}
