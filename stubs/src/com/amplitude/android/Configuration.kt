// Stand-in for the Amplitude Android configuration (com.amplitude:analytics-android).
package com.amplitude.android

import android.content.Context

class Configuration(apiKey: String, val context: Context) : com.amplitude.core.Configuration(apiKey)
