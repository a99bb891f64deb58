/*
 * Pairs a lower and an upper value of the same type.
 */
package app.types.approximation

data class ApproximationBounds<T>(val lower: T, val upper: T)
