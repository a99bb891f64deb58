/*
 * Contract for confirming an access code, with a save flag, yielding DynamicRow lists.
 */
package repository3

import api.model.Result2
import rows.DynamicRow

interface AccessCodeRepository {
    suspend fun confirmAccessCode(
        accessCode: String,
        shouldSave: Boolean,
    ): Result2<List<DynamicRow>>
}
