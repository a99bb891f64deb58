package app.player.contracts

interface TimeFormatter {
    /**
     * Input is in epoch seconds, not milliseconds; format is a pattern string chosen by the
     * caller.
     */
    fun formatTimestamp(epochSeconds: Long, format: String): String
}
