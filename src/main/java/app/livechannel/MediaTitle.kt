package app.livechannel

/**
 * type is private and nullable, and defaults to null.
 */
data class MediaTitle(
        val title: String,
        private val type: Int? = null
)
