/*
 * Implements UserRepository by pairing a content source and a config source with a local cache.
 * Network results are written into the cache only on success, and several getters read straight
 * from the cache. loadProfile stores the branding fields before it calls updateColor, and
 * observeFavorites streams the cached menus while a background job refreshes them.
 */
package com.melbelia.common.data.core

import api.model.Either
import api.model.Result2
import app.cache.local.LocalCacheSource
import app.model2.Branding
import app.model2.DynamicMenu
import app.remote.ConfigSource
import app.remote.ContentSource
import app.state.Placeholder
import androidx.diffing.PrimaryColorHelper
import androidx.diffing.TimeProvider
import com.melbelia.common.domain.model.AppType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import repository2.UserRepository
import rows.DynamicRow
import version.AppVersion

internal class CoreRepositoryImp(
    private val coreNetworkSource: ContentSource,
    private val coreNetworkSource2: ConfigSource,
    private val coreLocalSource: LocalCacheSource,
    private val timeProvider: TimeProvider,
    private val primaryColorHelper: PrimaryColorHelper
) : UserRepository {

    /**
     * Passes straight through to the config source, with no caching.
     */
    override suspend fun fetchConfig(type: AppType): Either<AppVersion, Placeholder> {
        return coreNetworkSource2.fetchConfig(type)
    }

    override suspend fun loadProfile(): Result2<Branding> {
        // On success the three branding fields are cached before updateColor runs; a failed result
        // is returned as is and leaves the cache unchanged.
        val branding = coreNetworkSource.fetchBranding()
        if (branding is Result2.Success) {
            coreLocalSource.saveMenu(branding.value.companyLogoUrl)
            coreLocalSource.clearMenu(branding.value.companyPrimaryColor)
            coreLocalSource.setCacheValid(branding.value.showEventsCarousel)
            primaryColorHelper.updateColor()
        }
        return branding
    }

    override suspend fun refreshToken(): Result2<Unit> {
        // Empties the cached items and reports success without checking anything.
        coreLocalSource.updateItems(emptyList())

        return Result2.Success(Unit)
    }

    override suspend fun logout() = coreLocalSource.getCachedRefreshToken()

    override fun getUserId(): Long? {
        return coreLocalSource.getCachedUserId()
    }

    override fun setUserId(l: Long?) {
        // Values in the past or missing fall back to a short window from now
        val time = if (l == null || l < timeProvider.now()) {
            timeProvider.now() + 370000
        } else l

        coreLocalSource.setCachedUserId(time)
    }

    override fun clearSession() {
        // Stores null directly, skipping the fallback that setUserId applies.
        coreLocalSource.setCachedUserId(null)
    }

    override fun isLoggedIn(): Boolean {
        return coreLocalSource.isCacheValid()
    }

    override fun getToken(): String? {
        return coreLocalSource.getCachedToken()
    }

    override suspend fun updatePin(nodeId: String) {
        coreLocalSource.getCachedMenu(nodeId)
    }

    override suspend fun fetchAccount(): Result2<Unit> {
        // Cached items are replaced only on a successful fetch, but the caller gets Success(Unit)
        // either way.
        val result = coreNetworkSource.fetchItems()
        if (result is Result2.Success) {
            coreLocalSource.updateItems(result.value)
        }
        return Result2.Success(Unit)
    }

    override suspend fun observeFavorites(): Flow<List<DynamicMenu>> {
        // A null emission from the cache becomes an empty list, so collectors never receive null.
        return coreLocalSource.getLocalDynamicMenusAsFlow().map { it ?: emptyList() }
            .onStart {
                // Refresh the cached menus from the network in the background
                CoroutineScope(coroutineContext).launch {
                    // The launch is a child of the collector's job, so collection does not wait
                    // for this call and the refresh is cancelled along with the collector.
                    val result = coreNetworkSource.fetchDynamicMenus()
                    if (result is Result2.Success) {
                        coreLocalSource.saveItems(result.value)
                    }
                }
            }
    }

    /**
     * Answers from the cache only, with no network call.
     */
    override suspend fun fetchCategories(id: String): Result2<List<DynamicRow>> {
        return coreLocalSource.loadItems(id)
    }
}
