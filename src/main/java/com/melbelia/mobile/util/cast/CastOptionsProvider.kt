/*
 * Supplies the Cast framework's configuration. The media notification and the expanded controller
 * both open CastRouterActivity, the notification shows no action buttons, and the receiver
 * application id and media options go into the returned CastOptions.
 */
package com.melbelia.mobile.util.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.melbelia.mobile.ui.section.player.CastRouterActivity

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // An empty action list paired with an empty compact-view index array leaves the
        // notification with no buttons.
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(CastRouterActivity::class.java.name)
            .setActions(emptyList(), IntArray(0))
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setExpandedControllerActivityClassName(CastRouterActivity::class.java.name)
            .setNotificationOptions(notificationOptions)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId("YOUR_RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the framework's own Cast sessions.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
