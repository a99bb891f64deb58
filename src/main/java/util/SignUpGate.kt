/*
 * Holds a lifecycle owner, the sign-up status repository and the update manager together, with no
 * logic of its own.
 */
package util

import androidx.lifecycle.LifecycleOwner
import repository3.SignUpStatusRepository
import update.UpdateManager

class SignUpGate(
    val lifecycleOwner: LifecycleOwner,
    val signUpStatusRepository: SignUpStatusRepository,
    val updateManager: UpdateManager,
)
