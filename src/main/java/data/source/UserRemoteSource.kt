/*
 * Suspending contract that takes an author code and returns an Either of SignUpConfig and
 * PlaybackState.
 */
package data.source

import api.model.Either
import auth.SignUpConfig
import state.PlaybackState

interface UserRemoteSource {

    suspend fun fetchUser(authorCode: String): Either<SignUpConfig, PlaybackState>
}
