/*
 * Suspending contract that takes an email, an author code and first and last names, and returns an
 * Either of Unit and Destination.
 */
package data.source

import api.model.Either
import state.Destination

interface SignUpRemoteSource {

    suspend fun signUp(email: String, authorCode: String, firstName: String, lastName: String): Either<Unit, Destination>
}
