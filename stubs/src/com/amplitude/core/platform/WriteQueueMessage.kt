// Stand-in for the Amplitude SDK's upload-queue messages (com.amplitude:analytics-core).
package com.amplitude.core.platform

import analytics.AnalyticsEvent

enum class WriteQueueMessageType { EVENT, FLUSH }

class WriteQueueMessage(val type: WriteQueueMessageType, val event: AnalyticsEvent?)
