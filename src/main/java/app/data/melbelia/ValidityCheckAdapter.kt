/*
 * Serves ValidityChecker by delegating to the repository's observeSettings, passing forcedUpdate
 * through and returning a Result2 typed as Any.
 */
package app.data.melbelia

import api.model.Result2
import ixrifen.ValidityChecker
import repository2.MediaRepository

class ValidityCheckAdapter(
    private val melbeliaRepository: MediaRepository
) : ValidityChecker {
    override suspend fun checkValidity(forcedUpdate: Boolean): Result2<Any> {
        return melbeliaRepository.observeSettings(forcedUpdate)
    }

}
