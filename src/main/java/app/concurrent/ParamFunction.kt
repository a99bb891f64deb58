package app.concurrent

/**
 * Функция с одним параметром (R это возвращаемый тип).
 */
interface ParamFunction<P, R> : (P) -> R
