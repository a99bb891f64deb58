package com.melbelia.mobile.ui.model

/**
 * One entry of the guide lists: a channel or a day heading with the programmes under it, or a
 * programme itself (which has none under it).
 */
abstract class EpgChannelGroup {
    abstract val programs: List<EpgChannelGroup>
    open var selected: Boolean = false
}
