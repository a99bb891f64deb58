/*
 * Caps a value at max: atMost(12, 10) gives 10, and atMost(7, 10) gives 7.
 */
package app.util.numbers

fun atMost(value: Int, max: Int): Int = if (value > max) max else value
