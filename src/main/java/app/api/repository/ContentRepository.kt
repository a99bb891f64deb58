/*
 * Suspending fetch of content by access code and email, returning Unit or ScreenState.
 */
package app.api.repository

import api.model.Either
import state.ScreenState

interface ContentRepository {
    suspend fun fetchContent(accessCode: String, email: String): Either<Unit, ScreenState>
}
