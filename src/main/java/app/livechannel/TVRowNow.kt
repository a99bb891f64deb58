package app.livechannel

/**
 * @param visible If the row is shown to the user.
 * @param items Items in current row.
 * @param loading If loading is in progress.
 */
data class TVRowNow(
    val visible: Boolean,
    val items: List<ChannelNowItem>,
    val loading: Boolean
)
