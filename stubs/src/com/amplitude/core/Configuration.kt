// Stand-in for the Amplitude SDK's core configuration (com.amplitude:analytics-core).
package com.amplitude.core

open class Configuration(val apiKey: String, val instanceName: String = "\$default_instance")
