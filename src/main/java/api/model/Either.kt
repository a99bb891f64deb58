package api.model

/**
 * Covariant T and S let Success and Error fit any Either type.
 */
sealed class Either<out T, out S> {
    data class Success<T>(val value: T) : Either<T, Nothing>()
    data class Error<S>(val error: S) : Either<Nothing, S>()
}
