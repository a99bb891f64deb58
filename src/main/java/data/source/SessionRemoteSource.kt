/*
 * Suspending contract whose one call returns an Either of SignUpEditorConfig and SearchState.
 */
package data.source

import api.model.Either
import signup.model.SignUpEditorConfig
import state.SearchState

interface SessionRemoteSource {

    suspend fun fetchSession(): Either<SignUpEditorConfig, SearchState>
}
