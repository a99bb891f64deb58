/*
 * Describes a navigation entry by its image and text resource ids and its type, with an optional
 * menu id and literal text.
 */
package app.livechannel

import com.melbelia.common.ui.model.NavigationItemType

data class NavigationItem(
        val imageRes: Int,
        val textId: Int,
        val type: NavigationItemType,
        val menuId: String? = null,
        val text: String? = null
)
