package com.melbelia.common.data.user.network.error

import api.model.Either
import app.model.ModelBase
import errorhandling.ErrorHandler
import la.i_2
import androidx.diffing.Reporter

class UserErrorHandler(gson: i_2, logger: Reporter) : ErrorHandler(gson, logger) {
    fun getDeleteAccountError(e: Exception): Either.Left<ModelBase> {
        // Both error details are ignored, so every failure yields EmptyModel.
        return handleError(e) { _, _ ->
            ModelBase.EmptyModel
        }
    }
}
