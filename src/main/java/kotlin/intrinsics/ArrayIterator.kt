/*
 * Walks an array in order and turns a read past the end into NoSuchElementException, as Iterator
 * requires.
 */
package kotlin.intrinsics

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed next() leaves index at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
