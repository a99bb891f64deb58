/*
 * Gives BaseApp the four Koin modules for the mobile app: utilities, view models, data and use
 * cases. The subscription-needed and session-limited callbacks have empty bodies, so those events
 * do nothing here.
 */
package com.melbelia.mobile

import com.melbelia.common.BaseApp
import com.melbelia.mobile.di.KoinMobileDataModule
import com.melbelia.mobile.di.KoinMobileUseCaseModule
import com.melbelia.mobile.di.KoinMobileUtilModule
import com.melbelia.mobile.di.KoinMobileViewModelModule
import org.koin.core.module.Module

class MobileApp : BaseApp() {

    override fun getModules(): List<Module> {
        return listOf(
            KoinMobileUtilModule.MODULE,
            KoinMobileViewModelModule.MODULE,
            KoinMobileDataModule.MODULE,
            KoinMobileUseCaseModule.MODULE,
        )
    }

    override fun onSubscriptionNeeded() {}

    override fun onSessionLimited() {}
}
