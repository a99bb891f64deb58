// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves. It sends nothing; it keeps what is logged so it can be read back.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()
    val customKeys = linkedMapOf<String, String>()
    var userId: String? = null
        private set

    fun log(message: String) {
        synchronized(this) { logs += message }
    }

    fun recordException(throwable: Throwable) {
        synchronized(this) { exceptions += throwable }
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(this) { customKeys[key] = value }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
