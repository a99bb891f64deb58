package com.melbelia.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import repository3.SignUpStatusRepository
import update.UpdateManager

/**
 * What UpdateActivityObserver needs to check the app version when the app comes to the
 * foreground: the version check, the screen it opens and the scope it runs in. startedCount is
 * the number of activities started and not yet stopped.
 */
class UpdateAppManager(
    val signUpStatusRepository: SignUpStatusRepository,
    val appUpdateNotifier: UpdateManager,
    val scope: CoroutineScope = MainScope(),
) {
    var startedCount: Int = 0
}
