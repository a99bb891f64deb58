/*
 * Contract for fetching sign-up config, where the Unit result reports only success or failure.
 */
package repository3

import api.model.Result2

interface SignUpConfigRepository {
    suspend fun fetchSignUpConfig(): Result2<Unit>
}
