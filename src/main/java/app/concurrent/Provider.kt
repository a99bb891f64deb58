package app.concurrent

/**
 * То же, что и Supplier.
 */
interface Provider<T> : () -> T
