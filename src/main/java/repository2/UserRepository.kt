/*
 * Declares the user and session contract: profile, configuration, categories, favorites, token
 * refresh, logout and PIN updates. Suspending calls wrap their results in Result2 or Either, while
 * user id, login state, token and session clearing are plain synchronous calls.
 */
package repository2

import api.model.Either
import api.model.Result2
import app.model2.Branding
import app.model2.DynamicMenu
import app.state.Placeholder
import com.melbelia.common.domain.model.AppType
import kotlinx.coroutines.flow.Flow
import rows.DynamicRow
import version.AppVersion

/**
 * Provides access to the current user's profile and configuration.
 */
interface UserRepository {
    suspend fun loadProfile(): Result2<Branding>
    /**
     * Null is both a possible stored id and an accepted argument to setUserId.
     */
    fun getUserId(): Long?
    fun setUserId(id: Long?)
    suspend fun fetchConfig(appType: AppType): Either<AppVersion, Placeholder>
    fun clearSession()
    suspend fun fetchCategories(type: String): Result2<List<DynamicRow>>
    fun isLoggedIn(): Boolean
    suspend fun observeFavorites(): Flow<List<DynamicMenu>>
    suspend fun refreshToken(): Result2<Unit>
    suspend fun logout(): String?
    suspend fun fetchAccount(): Result2<Unit>
    suspend fun updatePin(pin: String)
    fun getToken(): String?
}
