/*
 * Sealed outcome where Success carries a value and Error carries an exception plus an optional
 * ErrorMessage.
 */
package api.model

sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()
    data class Error(val exception: Exception, val errorResponse: ErrorMessage? = null) :
        Result2<Nothing>()
}
