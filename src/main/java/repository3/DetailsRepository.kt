/*
 * Contract for fetching details, where the Unit result reports only the outcome.
 */
package repository3

import api.model.Result2

interface DetailsRepository {
    suspend fun fetchDetails(): Result2<Unit>
}
