// Stand-in for the Amplitude SDK's server zone setting (com.amplitude:analytics-core).
package com.amplitude.core

enum class ServerZone { US, EU }
