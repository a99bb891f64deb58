/*
 * Wraps BaseErrorHandler with the given Gson and Reporter and adds one call for app-version
 * failures.
 */
package com.melbelia.common.data.core.network.api.error

import api.model.Either
import app.state.Placeholder
import handler.BaseErrorHandler
import com.google.gson.Gson
import androidx.diffing.Reporter

internal class CoreErrorHandler(
    gson: Gson,
    logger: Reporter
) : BaseErrorHandler(
    gson = gson,
    logger = logger
) {

    fun getAppVersionError(throwable: Exception): Either.Left<Placeholder> {
        // Whatever both lambda arguments hold, the error value is always Placeholder.Empty.
        return handleError(throwable) { _, _ -> Placeholder.Empty }
    }
}
