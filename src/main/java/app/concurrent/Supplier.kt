package app.concurrent

/**
 * Функция без параметров, возвращающая значение.
 */
interface Supplier<T> : () -> T
