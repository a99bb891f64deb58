/*
 * Runs a validity check, passing forceRefresh through, and returns an untyped Result2.
 */
package ixrifen

import api.model.Result2

interface ValidityChecker {
    suspend fun checkValidity(forceRefresh: Boolean): Result2<out Any?>
}
