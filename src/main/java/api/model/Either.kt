package api.model

/**
 * Covariant T and S let Right and Left fit any Either type.
 */
sealed class Either<out T, out S> {
    data class Right<T>(val value: T) : Either<T, Nothing>()
    data class Left<S>(val error: S) : Either<Nothing, S>()
}
