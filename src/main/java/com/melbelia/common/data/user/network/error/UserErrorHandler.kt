/*
 * Turns a failed account deletion into an Either.Left through the base handler's handleError,
 * using a lambda that ignores both arguments and returns ModelBase.EmptyModel.
 */
package com.melbelia.common.data.user.network.error

import api.model.Either
import app.model.ModelBase
import handler.BaseErrorHandler
import com.google.gson.Gson
import androidx.diffing.Reporter

class UserErrorHandler(gson: Gson, logger: Reporter) : BaseErrorHandler(gson, logger) {
    fun getDeleteAccountError(e: Exception): Either.Left<ModelBase> {
        return handleError(e) { _, _ ->
            ModelBase.EmptyModel
        }
    }
}
