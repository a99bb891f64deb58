/*
 * Names the three outcomes a match can have: won, drawn or lost.
 */
package com.melbelia.mobile.ui.section.home.events

enum class MatchResult {
    WON,
    DRAWN,
    LOST,
}
