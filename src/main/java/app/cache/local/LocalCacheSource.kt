/*
 * Declares a local store for dynamic menus and rows, plus a cached token, refresh token, user id,
 * locale and validity flag. Suspending methods save, load, update and clear items, and menus can
 * be observed as a Flow.
 */
package app.cache.local

import api.model.Result2
import app.model2.DynamicMenu
import kotlinx.coroutines.flow.Flow
import rows.DynamicRow

interface LocalCacheSource {

    suspend fun saveItems(items: List<DynamicMenu>)
    suspend fun loadItems(key: String): Result2<List<DynamicRow>>
    suspend fun clearAll(): Result2<Unit>

    fun isCacheValid(): Boolean
    fun setCacheValid(valid: Boolean)
    fun getCachedToken(): String?
    fun getCachedRefreshToken(): String?
    fun getCachedUserId(): Long?
    fun setCachedUserId(userId: Long?)
    fun getCachedLocale(): String?
    fun getLocalDynamicMenusAsFlow(): Flow<List<DynamicMenu>>

    fun getCachedMenu(menuId: String)
    suspend fun updateItems(items: List<DynamicRow>)
    fun saveMenu(menuId: String?)
    fun clearMenu(key: String?)
}
