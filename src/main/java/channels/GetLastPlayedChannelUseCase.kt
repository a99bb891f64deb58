package channels

/**
 * The name of the channel played last, or null when none has been played.
 */
interface GetLastPlayedChannelUseCase {
    suspend operator fun invoke(): String?
}
