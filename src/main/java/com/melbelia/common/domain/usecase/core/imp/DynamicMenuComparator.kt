/*
 * Orders DynamicMenu entries ascending by their position value.
 */
package com.melbelia.common.domain.usecase.core.imp

import app.model2.DynamicMenu

class DynamicMenuComparator : Comparator<DynamicMenu> {
    override fun compare(o1: DynamicMenu, o2: DynamicMenu): Int = compareValues(o1.position, o2.position)
}
