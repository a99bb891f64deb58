/*
 * Pairs the channel selector's visibility with the id of the current channel.
 */
package app.livechannel

data class ChannelSelectorStatus(
        val visible: Boolean,
        val currentChannelId: String
)
