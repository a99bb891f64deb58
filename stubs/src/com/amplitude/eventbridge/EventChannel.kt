// Stand-in for the Amplitude SDK's event-bridge channels (com.amplitude:analytics-core).
package com.amplitude.eventbridge

enum class EventChannel { EVENT, IDENTIFY }
