/*
 * Suspending fetch of the user's profile, returned as a Result2-wrapped User.
 */
package user.usecase

import api.model.Result2
import app.model2.User

interface GetUserProfileUseCase {
    suspend fun getUserProfile(): Result2<User>
}
