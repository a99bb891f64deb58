package app.livechannel

/**
 * Current seek state.
 * @param seekTime The current seek time. Can be `null`.
 * @param performSeek Default: `true`.
 * @param showSeekTime Default: `false`.
 */
data class PlayerSeekPressedButton(
    var seekTime: Long? = null,
    var performSeek: Boolean = true,
    var showSeekTime: Boolean = false
)
