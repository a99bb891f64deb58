/*
 * Turns billing exceptions into Either.Left<ViewStatus> through the inherited handleError.
 */
package com.melbelia.common.data.billing.network.error

import com.google.gson.Gson
import handler.BaseErrorHandler
import androidx.diffing.Reporter
import api.model.Either
import app.model.state.ViewStatus

internal class BillingErrorHandler(
    gson: Gson,
    logger: Reporter,
) : BaseErrorHandler(gson, logger) {

    fun getSubscriptionStatusError(error: Exception): Either.Left<ViewStatus> {
        return handleError(error) { _, code ->
            if (code == 402) ViewStatus.Initial else ViewStatus.Finished
        }
    }
}
