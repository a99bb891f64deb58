package channels

/**
 * Records a channel as the one played last; the played history keeps the newest first.
 */
interface SaveLastPlayedChannelUseCase {
    suspend operator fun invoke(channelId: String)
}
