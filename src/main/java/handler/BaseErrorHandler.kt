package handler

import androidx.diffing.Reporter
import api.model.ApiError
import api.model.Either
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Base of the network sources' error handlers: turns a failed call into an Either.Left.
 */
open class BaseErrorHandler(
    private val gson: Gson,
    private val logger: Reporter,
) {

    /**
     * Reports the error, then lets mapper choose the Left's value. For an HTTP error mapper gets
     * the API's error code, read from the body ({"error": {"code": ...}}), and the HTTP status;
     * for any other error, or a body without a code, those are null.
     */
    fun <T> handleError(error: Exception, mapper: (apiCode: String?, code: Int?) -> T): Either.Left<T> {
        logger.reportError(error)
        var apiCode: String? = null
        var code: Int? = null
        if (error is HttpException) {
            code = error.code()
            apiCode = try {
                gson.fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)?.errorCode?.code
            } catch (e: Exception) {
                null
            }
        }
        return Either.Left(mapper(apiCode, code))
    }
}
