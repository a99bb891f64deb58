package com.melbelia.common.domain.usecase.core.imp

import app.livechannel.NavigationItem
import com.melbelia.common.ui.model.NavigationItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import repository2.UserRepository
import resources.DrawableRes

class GetDynamicMenusUseCaseImp(
    private val coreRepository: UserRepository
) {
    /**
     * Each list from observeFavorites() produces one menu list: only entries whose state is true,
     * ordered by position, followed by the default items.
     */
    fun getDynamicMenus(): Flow<List<NavigationItem>> {
        return flow {
            val dynamicMenusBase = coreRepository.observeFavorites()
            // Any icon name other than custom_menu_icon_1 to _25, including an empty one, falls
            // back to custom_menu_icon_1, so every entry gets a drawable.
            dynamicMenusBase.map { items ->
                items.filter { it.state }.sortedWith(DynamicMenuComparator()).map { dynamicMenu ->
                    NavigationItem(
                        imageRes = when(dynamicMenu.icon) {
                            "custom_menu_icon_1" -> DrawableRes.custom_menu_icon_1
                            "custom_menu_icon_2" -> DrawableRes.custom_menu_icon_2
                            "custom_menu_icon_3" -> DrawableRes.custom_menu_icon_3
                            "custom_menu_icon_4" -> DrawableRes.custom_menu_icon_4
                            "custom_menu_icon_5" -> DrawableRes.custom_menu_icon_5
                            "custom_menu_icon_6" -> DrawableRes.custom_menu_icon_6
                            "custom_menu_icon_7" -> DrawableRes.custom_menu_icon_7
                            "custom_menu_icon_8" -> DrawableRes.custom_menu_icon_8
                            "custom_menu_icon_9" -> DrawableRes.custom_menu_icon_9
                            "custom_menu_icon_10" -> DrawableRes.custom_menu_icon_10
                            "custom_menu_icon_11" -> DrawableRes.custom_menu_icon_11
                            "custom_menu_icon_12" -> DrawableRes.custom_menu_icon_12
                            "custom_menu_icon_13" -> DrawableRes.custom_menu_icon_13
                            "custom_menu_icon_14" -> DrawableRes.custom_menu_icon_14
                            "custom_menu_icon_15" -> DrawableRes.custom_menu_icon_15
                            "custom_menu_icon_16" -> DrawableRes.custom_menu_icon_16
                            "custom_menu_icon_17" -> DrawableRes.custom_menu_icon_17
                            "custom_menu_icon_18" -> DrawableRes.custom_menu_icon_18
                            "custom_menu_icon_19" -> DrawableRes.custom_menu_icon_19
                            "custom_menu_icon_20" -> DrawableRes.custom_menu_icon_20
                            "custom_menu_icon_21" -> DrawableRes.custom_menu_icon_21
                            "custom_menu_icon_22" -> DrawableRes.custom_menu_icon_22
                            "custom_menu_icon_23" -> DrawableRes.custom_menu_icon_23
                            "custom_menu_icon_24" -> DrawableRes.custom_menu_icon_24
                            "custom_menu_icon_25" -> DrawableRes.custom_menu_icon_25
                            else -> DrawableRes.custom_menu_icon_1
                        },
                        textId = 0,
                        type = NavigationItemType.DYNAMIC_MENU,
                        menuId = dynamicMenu.menuId,
                        text = dynamicMenu.menuName
                    )
                }
            }.collect {
                // Default items always come after the dynamic entries. An empty favorites list
                // still emits them alone, and a new emission happens for each upstream change.
                emit(it + getDefaultItems())
            }
        }
    }
}
