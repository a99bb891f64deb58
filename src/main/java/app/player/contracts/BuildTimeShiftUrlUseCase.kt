package app.player.contracts

/**
 * Builds the stream URL that starts playback at the given timestamp.
 */
interface BuildTimeShiftUrlUseCase {
    fun format(timestamp: Long, streamUrl: String): String
}
