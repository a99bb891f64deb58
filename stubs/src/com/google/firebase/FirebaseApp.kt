// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which no registry here
// serves. Like a configured app, whose default instance the SDK creates at process start, it
// reports one default app.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val name: String) {
    companion object {
        private val apps = listOf(FirebaseApp("[DEFAULT]"))

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = apps
    }
}
