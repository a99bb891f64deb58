// Stand-in for the Amplitude Android Identify builder (com.amplitude:analytics-android); collects
// "\$set" user properties.
package com.amplitude.android.events

class Identify {
    private val set = linkedMapOf<String, Any?>()

    val properties: Map<String, Any?> get() = mapOf("\$set" to LinkedHashMap(set))

    fun set(property: String, value: Any?): Identify {
        set[property] = value
        return this
    }
}
