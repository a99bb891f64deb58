/*
 * The kinds of item the navigation can show, one constant each.
 */
package com.melbelia.common.ui.model

enum class NavigationItemType {
    SEARCH,
    HOME,
    TV,
    TV_GUIDE,
    EVENTS_CALENDAR,
    DYNAMIC_MENU
}
