/*
 * Base for guide programme entries: a leaf that always has no programmes under it.
 */
package epg

import com.melbelia.mobile.ui.model.EpgChannelGroup

abstract class EPGDisplayProgramBase(val programCount: Int) : EpgChannelGroup() {
    override val programs: List<EpgChannelGroup>
        get() = emptyList()
}
