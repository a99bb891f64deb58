package app.repository2

/**
 * Контракт для работы с управляемыми данными.
 */
interface ContentRepository {
    fun getPageCount()

    /**
     * May return null, so callers must handle the case where no value is available.
     */
    fun getCurrentUser(): Int?

    fun setLastSyncTime(
        time: Long
    )

    /**
     * Elements are star-projected, so callers must cast them to the type they expect.
     */
    fun getFavorites(): Set<*>

    fun getItemById(
        itemId: Int
    )

    fun remove()

    fun setFlag(
        key: String,
        value: Boolean
    )

    fun getLastSyncTime(): Long

    fun hasItem(
        itemId: String
    ): Boolean

    fun updateItem(
        key: String,
        value: String,
        updateOnly: Boolean
    )

    fun getItemsByIds(
        ids: Set<*>
    )

    fun saveItems(
        key: String,
        items: List<*>
    )

    fun resolveUrl(
        url: String
    ): String

    fun getItemsByGroup(
        progressValue: String
    ): List<*>

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun fetchPage(
        activityId: String,
        description: String,
        isInfinite: Boolean
    )

}
