/*
 * Chooses whether events are laid out as a linear list or a grid.
 */
package com.melbelia.common.ui.model.events

enum class EventsDisplayMode {
    LINEAR, GRID
}
