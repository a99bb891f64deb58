/*
 * Builds the navigation menu with GetDynamicMenusUseCaseImp over hand-made fakes and compares each
 * item's type and text. The fake channel and user-type use cases return fixed values. A reflection
 * proxy stands in for UserRepository and answers observeFavorites with the given menus.
 */
package com.melbelia.common.domain.usecase.core.imp

import api.model.Result2
import app.model2.DynamicMenu
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.domain.model.UserType
import com.melbelia.common.ui.model.NavigationItemType.DYNAMIC_MENU
import com.melbelia.common.ui.model.NavigationItemType.EVENTS_CALENDAR
import com.melbelia.common.ui.model.NavigationItemType.HOME
import com.melbelia.common.ui.model.NavigationItemType.SEARCH
import com.melbelia.common.ui.model.NavigationItemType.TV
import com.melbelia.common.ui.model.NavigationItemType.TV_GUIDE
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import repository2.UserRepository
import user.usecase.GetUserTypeUseCase
import java.lang.reflect.Proxy

/** The menu: the backend's switched-on sections by position, then the app's items as the channels and the user allow. */
class GetDynamicMenusUseCaseImpTest {

    /**
     * Only the epgSync value varies; the tests use "none" and "news" to switch TV_GUIDE off and
     * on.
     */
    private fun channel(epgSync: String) = MediaChannel("c-$epgSync", "C", epgSync, 1, emptyList(), null, null, false, null, false, false)

    private fun menu(channels: List<MediaChannel>, userType: UserType, menus: List<DynamicMenu>) = runBlocking {
        // Any repository method other than observeFavorites throws, which fails the test if the
        // use case calls it.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
            if (method.name == "observeFavorites") flowOf(menus) else error("${method.name} is not used by the menu")
        } as UserRepository
        // Only the first emitted menu is compared.
        GetDynamicMenusUseCaseImp(
            object : GetTVChannelsUseCase {
                override suspend fun execute(forceUpdate: Boolean) = Result2.Success(channels)
                override suspend fun getChannels(refresh: Boolean) = flowOf(execute(refresh))
            },
            object : GetUserTypeUseCase { override fun invoke() = userType },
            repository,
        ).observeSession().first().map { it.type to it.text }
    }

    @Test
    fun sectionsInPositionOrderThenTheAppItems() {
        // The switched-off entry is left out, and A at position 1 comes before B at 2 though it is
        // listed later.
        val menus = listOf(DynamicMenu("b", "B", "custom_menu_icon_2", 2, true), DynamicMenu("off", "Off", "", 0, false), DynamicMenu("a", "A", "x", 1, true))
        assertEquals(
            listOf(DYNAMIC_MENU to "A", DYNAMIC_MENU to "B", SEARCH to null, HOME to null, TV to null, TV_GUIDE to null),
            menu(listOf(channel("news")), UserType.ISP, menus),
        )
    }

    @Test
    fun theChannelsAndTheUserTypeDecideTheAppItems() {
        // No channels: only SEARCH and HOME, even for a SPORT user.
        assertEquals(listOf(SEARCH, HOME), menu(emptyList(), UserType.SPORT, emptyList()).map { it.first })
        // A channel with epgSync none adds TV but not TV_GUIDE.
        assertEquals(listOf(SEARCH, HOME, TV), menu(listOf(channel("none")), UserType.ISP, emptyList()).map { it.first })
        // A SPORT user with channels also gets EVENTS_CALENDAR, which the ISP user above does not.
        assertEquals(listOf(SEARCH, HOME, TV, EVENTS_CALENDAR), menu(listOf(channel("none")), UserType.SPORT, emptyList()).map { it.first })
        // With epgSync news, TV_GUIDE comes in before EVENTS_CALENDAR.
        assertEquals(listOf(SEARCH, HOME, TV, TV_GUIDE, EVENTS_CALENDAR), menu(listOf(channel("news")), UserType.SPORT, emptyList()).map { it.first })
    }
}
