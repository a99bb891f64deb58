/*
 * Holds the settings an Amplitude analytics client is built from. Each constructor argument is
 * copied into an open property with the same name, so a subclass can override any one setting
 * while the others keep the values passed in. The storage and logger providers are factories that
 * take an Amplitude instance.
 */
package analytics.config

import analytics.AnalyticsEvent
import analytics.IdentityStorageConfig
import analytics.StorageConfig
import com.amplitude.core.ServerZone

open class AmplitudeConfig(
    flushQueueSize: Int,
    flushIntervalMillis: Int,
    customerId: String,
    isTrackingSessionEvents: Boolean,
    storageProvider: StorageProvider,
    loggerProvider: LoggerProvider,
    minTimeBetweenSessionsMillis: Int?,
    instanceName: String,
    eventCallback: (AnalyticsEvent, Int, String) -> Unit,
    isOptOut: Boolean,
    serverZone: ServerZone,
    serverUrl: String,
    identityStorageConfig: IdentityStorageConfig,
    storageConfig: StorageConfig,
) {
    /**
     * This is a fixed value: it is not a constructor argument and not open, so subclasses cannot
     * override it.
     */
    val apiKey = "YOUR_AMPLITUDE_API_KEY"
    open val flushQueueSize = flushQueueSize
    open val flushIntervalMillis = flushIntervalMillis
    open val customerId = customerId
    open val isTrackingSessionEvents = isTrackingSessionEvents
    open val storageProvider = storageProvider
    open val loggerProvider = loggerProvider
    /**
     * This is nullable, unlike the other numeric settings, and null passes through unchanged.
     */
    open val minTimeBetweenSessionsMillis = minTimeBetweenSessionsMillis
    open val instanceName = instanceName
    open val eventCallback = eventCallback
    open val isOptOut = isOptOut
    open val serverZone = serverZone
    open val serverUrl = serverUrl
    open val identityStorageConfig = identityStorageConfig
    open val storageConfig = storageConfig
}
