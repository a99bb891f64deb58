/*
 * Carries a single optional channel id argument, null by default.
 */
package epg.ui

data class EPGFragmentArgs(val selectedChannelId: String? = null)
