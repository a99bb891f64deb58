package app.player.contracts

interface TimeFormatter {
    /**
     * The stream URL pointed at the given start (epoch seconds, not milliseconds).
     */
    fun formatTimestamp(timestamp: Long, streamUrl: String): String
}
