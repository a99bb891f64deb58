/*
 * Base Application that starts dependency injection and app-wide services, then reacts to session
 * events by opening blocking screens. onCreate is final and runs in a fixed order: Koin starts
 * with the common modules plus those from getModules, then come the SNTP clock, network
 * monitoring, the session listener and the activity lifecycle observer. The lazily resolved fields
 * depend on Koin having been started, so nothing should read them before onCreate reaches them.
 * Subclasses supply the extra modules and the hooks that run before the session-limited or
 * subscription-needed screen is launched.
 */
package com.melbelia.common

import viewutil.isActivityOnTop
import android.app.Application
import android.content.Intent
import com.melbelia.common.di.KoinCommonUIModule
import com.melbelia.common.di.KoinCommonUtilModule
import com.melbelia.common.di.KoinCommonViewModelModule
import com.melbelia.common.di.KoinDataModule
import com.melbelia.common.di.KoinUseCaseModule
import com.melbelia.common.util.UpdateActivityObserver
import com.melbelia.common.util.network.NetworkReceiver
import com.melbelia.mobile.ui.section.account.subscription.SubscriptionNeededActivity
import com.melbelia.mobile.ui.section.authorization.sessionlimited.SessionLimitedActivity
import io.tempo.Tempo
import io.tempo.time_sources.SlackSntpTimeSource
import com.melbelia.common.util.UpdateAppManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import app.session.SessionManager
import update.UpdateManager
import kotlin.LazyThreadSafetyMode

abstract class BaseApp : Application(), KoinComponent {

    /**
     * These are resolved from Koin lazily because the container only exists once startKoin runs in
     * onCreate. Reading any of these three earlier would find no started container to resolve
     * from.
     */
    private val sessionManager by lazy { get<SessionManager>() }
    /**
     * NONE skips the locking that the default synchronized lazy uses for sessionManager. Both of
     * these NONE fields are first read inside onCreate.
     */
    private val networkMonitor by lazy(LazyThreadSafetyMode.NONE) { get<NetworkReceiver>() }
    private val activityLifecycleTracker by lazy(LazyThreadSafetyMode.NONE) { get<UpdateAppManager>() }

    final override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@BaseApp)
            // Common modules first, then the ones supplied by the concrete application
            val moduleList = arrayListOf(
                KoinDataModule.MODULE,
                KoinUseCaseModule.useCaseModule,
                KoinCommonUtilModule.MODULE,
                KoinCommonViewModelModule.MODULE,
                KoinCommonUIModule.MODULE,
            )
            moduleList.addAll(getModules())
            modules(moduleList)
        }
        Tempo.initialize(this, listOf(SlackSntpTimeSource()))
        networkMonitor.onNetworkEvent()
        sessionManager.addListener(object : SessionManager.SessionListener() {
            // A false isLimit is ignored. A true one runs the subclass hook first, and the
            // isActivityOnTop check keeps a repeated notification from stacking a second
            // SessionLimitedActivity.
            override fun onSessionChanged(isLimit: Boolean) {
                if (isLimit) {
                    onSessionLimited()
                    if (!isActivityOnTop(SessionLimitedActivity::class.java)) {
                        Intent(this@BaseApp, SessionLimitedActivity::class.java).apply {
                            // This flag is required because the start comes from the Application
                            // context, which has no task of its own.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(this)
                        }
                    }
                }
            }

            // Unlike onSessionChanged, there is no condition here: every clear calls
            // onSubscriptionNeeded and opens the subscription screen unless that screen is already
            // on top.
            override fun onCleared() {
                onSubscriptionNeeded()
                if (!isActivityOnTop(SubscriptionNeededActivity::class.java)) {
                    Intent(this@BaseApp, SubscriptionNeededActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
                }
            }
        })
        val updateManager: UpdateManager = get()
        registerActivityLifecycleCallbacks(UpdateActivityObserver(activityLifecycleTracker))
    }

    abstract fun getModules(): List<Module>
    abstract fun onSessionLimited()
    abstract fun onSubscriptionNeeded()
}
