/*
 * Suspending session refresh, optionally forced, reporting its outcome as a Result2 of Unit.
 */
package app.api.repository

import api.model.Result2

interface SessionRepository {
    suspend fun refresh(forceRefresh: Boolean): Result2<Unit>
}
