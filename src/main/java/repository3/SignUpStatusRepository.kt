/*
 * Contract reporting whether sign-up is enabled, as Either a Boolean or a Placeholder.
 */
package repository3

import api.model.Either
import app.state.Placeholder

interface SignUpStatusRepository {
    suspend fun checkSignUpEnabled(): Either<Boolean, Placeholder>
}
