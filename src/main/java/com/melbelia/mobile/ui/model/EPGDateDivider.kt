/*
 * A guide-list day heading: its label, with the programme entries under it.
 */
package com.melbelia.mobile.ui.model

class EPGDateDivider(
    val label: String,
    override val programs: List<EpgChannelGroup>
) : EpgChannelGroup()
