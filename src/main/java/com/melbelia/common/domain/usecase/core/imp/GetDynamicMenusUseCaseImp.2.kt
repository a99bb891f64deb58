package com.melbelia.common.domain.usecase.core.imp

import com.melbelia.common.domain.model.UserType
import com.melbelia.common.ui.model.NavigationItemType
import repository2.CoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.usecase.GetUserTypeUseCase
import api.model.Result2
import app.livechannel.NavigationItem
import ua.DrawableIds
import ua.StringIds
import channels.GetTVChannelsUseCase
import repository3.SessionObservable

internal class GetDynamicMenusUseCaseImp(
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val coreRepository: CoreRepository,
) : SessionObservable {

    private val defaultItems: ArrayList<NavigationItem>

    private val reducedItems: ArrayList<NavigationItem>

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
        // The user type is read once, at construction, so the menus keep whatever the user type
        // was when this instance was built. Both inserts use an index equal to the list size,
        // which appends the calendar as the last item. The minimal menu never gets it.
        if (getUserTypeUseCase() == UserType.SPORT) {
            defaultItems.add(4, eventsCalendarItem)
            reducedItems.add(3, eventsCalendarItem)
        }
    }

    /**
     * Emits once per collection, and the emitted lists are the shared mutable instances built in
     * init.
     */
    override fun observeSession(): Flow<List<NavigationItem>> = flow {
        emit(getDefaultItems())
    }

    /**
     * The empty check must come first because all() is true on an empty list. If the channel
     * lookup fails, the full default menu is still shown.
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
                defaultItems
            }
        }
}
