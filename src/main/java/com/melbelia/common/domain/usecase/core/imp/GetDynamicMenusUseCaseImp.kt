/*
 * Produces the navigation menu as a flow in which custom menu entries come first, followed by a
 * fixed set of built-in items. The custom entries come from the repository's favorites stream:
 * disabled ones are dropped, the rest are sorted by position and turned into NavigationItems. Each
 * time that stream emits, the TV channel lookup runs again and picks one of three built-in lists.
 * Those lists are built once at construction and share item instances, and a calendar item is
 * added for SPORT users.
 */
package com.melbelia.common.domain.usecase.core.imp

import com.melbelia.common.domain.model.UserType
import com.melbelia.common.ui.model.NavigationItemType
import repository2.UserRepository
import kotlinx.coroutines.flow.map
import com.melbelia.mobile.cablecolor.R.drawable as DrawableRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.usecase.GetUserTypeUseCase
import api.model.Result2
import app.livechannel.NavigationItem
import com.melbelia.mobile.cablecolor.R.drawable as DrawableIds
import com.melbelia.mobile.cablecolor.R.string as StringIds
import channels.GetTVChannelsUseCase
import repository3.SessionObservable

/**
 * The user type is read once, in init, so the built-in lists keep the type that was in effect when
 * the instance was created.
 */
internal class GetDynamicMenusUseCaseImp(
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val coreRepository: UserRepository,
) : SessionObservable {

    /**
     * Holds search, home, TV and guide, and for SPORT users the calendar item as a fifth entry.
     */
    private val defaultItems: ArrayList<NavigationItem>

    /**
     * Holds the default items without the guide entry, and the calendar item for SPORT users.
     */
    private val reducedItems: ArrayList<NavigationItem>

    /**
     * Holds only search and home, and never receives the calendar item.
     */
    private val minimalItems: ArrayList<NavigationItem>

    init {
        // The same item instances are shared between the menu variants
        val searchItem = NavigationItem(DrawableIds.ic_search, StringIds.title_search, NavigationItemType.SEARCH)
        val homeItem = NavigationItem(DrawableIds.ic_home, StringIds.title_home, NavigationItemType.HOME)
        val tvItem = NavigationItem(DrawableIds.ic_tv, StringIds.title_tv, NavigationItemType.TV)
        val guideItem = NavigationItem(DrawableIds.ic_guide, StringIds.title_tv_guide, NavigationItemType.TV_GUIDE)
        val eventsCalendarItem = NavigationItem(
            DrawableIds.ic_navigation_calendar,
            StringIds.events_calendar,
            NavigationItemType.EVENTS_CALENDAR
        )
        defaultItems = arrayListOf(searchItem, homeItem, tvItem, guideItem)
        reducedItems = arrayListOf(searchItem, homeItem, tvItem)
        minimalItems = arrayListOf(searchItem, homeItem)
        if (getUserTypeUseCase() == UserType.SPORT) {
            // Index 4 equals the list's current size, so this appends to the end. An index larger
            // than the size would throw IndexOutOfBoundsException. For a SPORT user the lists hold
            // 5, 4 and 2 items.
            defaultItems.add(4, eventsCalendarItem)
            reducedItems.add(3, eventsCalendarItem)
        }
    }

    override fun observeSession(): Flow<List<NavigationItem>> {
        // The flow is cold, so every collector starts its own collection of the favorites stream.
        return flow {
            val dynamicMenusBase = coreRepository.observeFavorites()
            // Entries with state false are removed before sorting. An icon name that is not listed
            // falls back to custom_menu_icon_1. textId is 0 because the label comes from the
            // entry's name.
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
                        menuId = dynamicMenu.id,
                        text = dynamicMenu.name
                    )
                }
            }.collect {
                // Custom entries are placed before the built-in items. Example: favorites B
                // (position 2), A (position 1) and C (state false) with an empty channel list give
                // A, B, search, home.
                emit(it + getDefaultItems())
            }
        }
    }

    /**
     * The channel lookup is suspending and runs once for every favorites emission, so channel
     * changes only show up when the favorites emit again.
     */
    private suspend fun getDefaultItems(): List<NavigationItem> =
        when (val tvChannelListResult = getTVChannelsUseCase.execute(false)) {
            is Result2.Success -> {
                if (tvChannelListResult.value.isEmpty()) {
                    minimalItems
                } else if (tvChannelListResult.value.all { it.epgSync == "none" }) {
                    reducedItems
                } else {
                    defaultItems
                }
            }
            else -> {
                // Any result other than Success falls back to the full default menu.
                defaultItems
            }
        }
}
