package app.concurrent

/**
 * Функция с одним параметром, возвращающая результат.
 */
interface ResultFunction<P, R> : (P) -> R
