/*
 * Turns exceptions from auth requests into typed Either.Left failures. Each method hands the
 * exception to the inherited handleError with a lambda that picks a state from the API error code
 * string, ignoring the lambda's second argument. Each method serves one request and has its own
 * state type.
 */
package com.melbelia.common.data.auth.network.error

import com.google.gson.Gson
import handler.BaseErrorHandler
import androidx.diffing.Reporter
import api.model.Either
import state.Destination
import state.NavRoute
import state.PlaybackState
import state.ScreenState
import state.SearchState

class AuthErrorHandler(
    gson: Gson,
    logger: Reporter,
) : BaseErrorHandler(gson, logger) {

    fun getConfirmAccessCodeError(error: Exception): Either.Left<ScreenState> {
        return handleError(error) { apiCode, _ ->
            if (apiCode == "auth/invalid-access-code") {
                ScreenState.Content
            } else {
                ScreenState.Offline
            }
        }
    }

    fun getGetSignUpConfigError(error: Exception): Either.Left<PlaybackState> {
        return handleError(error) { _, _ ->
            PlaybackState.Paused
        }
    }

    fun getRequestLoginEmailCodeError(error: Exception): Either.Left<NavRoute> {
        return handleError(error) { apiCode, _ ->
            when (apiCode) {
                "user/user-does-not-exists" -> NavRoute.Detail
                "user/user-or-his-parents-are-disabled" -> NavRoute.Tab
                else -> NavRoute.Root()
            }
        }
    }

    fun getSignUpAuthorsError(error: Exception): Either.Left<SearchState> {
        return handleError(error) { _, _ ->
            SearchState.Idle
        }
    }

    fun getSignUpError(error: Exception): Either.Left<Destination> {
        return handleError(error) { apiCode, _ ->
            if (apiCode == "user/email-already-taken-by-other-user") {
                Destination.Home
            } else {
                Destination.Settings
            }
        }
    }
}
