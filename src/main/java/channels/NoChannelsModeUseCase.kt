package channels

/**
 * True when the app runs without TV channels.
 */
interface NoChannelsModeUseCase {
    suspend fun execute(): Boolean
}
