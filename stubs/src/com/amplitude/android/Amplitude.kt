// Stand-in for the Amplitude Android client (com.amplitude:analytics-android).
package com.amplitude.android

import com.amplitude.android.events.Identify

class Amplitude(configuration: Configuration) : com.amplitude.core.Amplitude(configuration) {
    fun identify(identify: Identify): Amplitude {
        identify(identify.properties)
        return this
    }
}
