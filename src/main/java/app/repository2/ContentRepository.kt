/*
 * Declares the contract for stored content: suspend members for page counts, the current user and
 * loading items, and plain members for flags, favorites, sync time and URL resolution, all
 * behavior coming from implementations.
 */
package app.repository2

/**
 * Контракт для работы с управляемыми данными.
 */
interface ContentRepository {
    suspend fun getPageCount(): Int

    /**
     * Clears every stored value.
     */
    suspend fun getCurrentUser()

    /**
     * Counterpart of getLastSyncTime; both carry the time as a Long.
     */
    fun setLastSyncTime(
        time: Long
    )

    fun getFavorites(): Set<String>

    suspend fun getItemById(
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
        immediate: Boolean
    )

    suspend fun getItemsByIds(
        ids: Set<String>
    )

    suspend fun saveItems(
        key: String,
        items: List<String>
    )

    /**
     * The nullable return lets an implementation report a URL it cannot resolve.
     */
    fun resolveUrl(
        url: String
    ): String?

    suspend fun getItemsByGroup(
        progressValue: String
    ): List<String>

    suspend fun fetchPage(
        activityId: String,
        description: String,
        isInfinite: Boolean
    )

}
