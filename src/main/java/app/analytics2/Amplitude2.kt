/*
 * Keeps one instance per name, created on first request inside a lock so concurrent callers share
 * it; each instance owns a SharedState.
 */
package app.analytics2

class Amplitude2 {
    val state = SharedState()

    companion object InstanceProvider {
        fun getInstance(instanceName: String): Amplitude2 {
            return synchronized(instancesLock) {
                instances.getOrPut(instanceName) {
                    Amplitude2()
                }
            }
        }
        private val instances: MutableMap<String, Amplitude2> = mutableMapOf()
        private val instancesLock = Object()
    }
}
