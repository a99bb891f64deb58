/*
 * Implements the no-channels check by returning the media repository's isAvailable result.
 */
package app.media

import channels.NoChannelsModeUseCase
import repository2.MediaRepository

class MediaFeedUseCase(
    private val mediaRepository: MediaRepository
) : NoChannelsModeUseCase {
    override suspend fun execute(): Boolean = mediaRepository.isAvailable()
}
