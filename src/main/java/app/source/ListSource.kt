package app.source

/**
 * Names come back only through a suspending call, so callers need a coroutine.
 */
interface ListSource {
    /**
     * Загружает список строк.
     */
    suspend fun loadNames(): List<String>

}
