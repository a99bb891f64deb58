/*
 * Settings for a rows screen identified by dynamicId; only requestFirstItemFocus has a default,
 * which is false.
 */
package app.livechannel

data class DynamicRowsScreenConfig(
        val dynamicId: String,
        val requestFirstItemFocus: Boolean = false,
        val showOnlyChannels: Boolean,
        val showLoading: Boolean,
        val currentChannelId: String?
)
