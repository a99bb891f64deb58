/*
 * Pairs an epgSync string with a possibly null list of EPGItem.
 */
package app.model2

import com.melbelia.common.domain.model.EPGItem

data class EPGChannel(
    val epgSync: String,
    val epgItems: List<EPGItem>?
)
