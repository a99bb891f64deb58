package sntp.results

/** Makes a new object on each call. */
interface ObjectFactory<T> {
    fun create(): T
}
