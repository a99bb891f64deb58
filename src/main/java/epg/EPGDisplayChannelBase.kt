/*
 * Base for guide channel entries, whose programmes are given at construction.
 */
package epg

import com.melbelia.mobile.ui.model.EpgChannelGroup

abstract class EPGDisplayChannelBase(override val programs: List<EpgChannelGroup>) : EpgChannelGroup()
