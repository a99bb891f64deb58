package app.livechannel

/**
 * Both fields are private and nullable, and they default to null.
 */
data class MediaTitle(
        private val title: Int? = null,
        private val type: Int? = null
)
