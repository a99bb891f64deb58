/*
 * Sends analytics and crash diagnostics to Amplitude and Firebase Crashlytics behind the Reporter
 * interface. saveState flattens a Bundle into a map, tags it with environment and flavor, tracks
 * it in Amplitude, then echoes it through logEvent. Every Crashlytics call first checks that a
 * FirebaseApp exists and is silently skipped otherwise, while Amplitude calls always run. The
 * Amplitude client is built lazily on first use.
 */
package com.melbelia.common.util

import android.content.Context
import android.os.Bundle
import androidx.diffing.Reporter
import app.model2.User
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.events.Identify
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseLogger(private val context: Context) : Reporter {

    private val amplitude by lazy { Amplitude(Configuration(apiKey = "AMPLITUDE_API_KEY", context = context)) }
    private val flavor = "mobile"

    fun isFirebaseInitialized(): Boolean {
        return FirebaseApp.getApps(context).isNotEmpty()
    }

    override fun saveState(data: Bundle, name: String) {
        // Bundle entries are copied first and the fixed keys are put after them, so a bundle key
        // named environment or flavor is overwritten.
        val customEventMap = buildMap<String, Any?> {
            data?.keySet()?.forEach { key ->
                put(key, data.get(key))
            }
            // Builds against a staging API report "staging", all others "production"
            put("environment", if ("https://api.tvplatform.example/v1/".contains("staging")) "staging" else "production")
            put("flavor", flavor)
        }

        amplitude.track(name, customEventMap)
        // The log line carries the same map as the Amplitude event, but only reaches Crashlytics
        // when Firebase is initialized.
        logEvent("Event -> $name, $customEventMap")
    }

    override fun logEvent(message: String) {
        if (isFirebaseInitialized()) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }

    override fun reportError(throwable: Throwable) {
        if (isFirebaseInitialized()) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /**
     * The user id and author id go to both backends, and Amplitude receives them even when
     * Crashlytics is skipped.
     */
    override fun handleEvent(user: User) {
        if (isFirebaseInitialized()) FirebaseCrashlytics.getInstance().setUserId(user.id)
        amplitude.setUserId(user.id)
        if (isFirebaseInitialized()) {
            FirebaseCrashlytics.getInstance().setCustomKey("authorId", user.author.id)
        }
        amplitude.identify(Identify().set("authorId", user.author.id))
    }
}
