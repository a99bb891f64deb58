package app.concurrent

/**
 * Описание двух основных операций: блокировки и разблокировки.
 */
interface Lockable {
    // Начинаем блокировку.
    fun lock()
    // Снимаем блокировку.
    fun unlock()
}
