package repository2

import api.model.Either
import api.model.Resource
import categories.MediaCategory
import com.melbelia.common.domain.model.AppType
import config.errors.ConfigError
import config.model.Audio
import entities.AddItemResult
import entities.MediaPlaylist
import kotlinx.coroutines.flow.Flow

/**
 * Provides access to the current user's profile and configuration.
 */
interface UserRepository {
    suspend fun loadProfile(): Resource<AddItemResult>
    /**
     * Nullable, so callers must handle the case where no id is returned.
     */
    fun getUserId(): Long?
    fun setUserId(id: Long?)
    suspend fun fetchConfig(appType: AppType): Either<Audio, ConfigError>
    fun clearSession()
    suspend fun fetchCategories(type: String): Resource<List<MediaCategory>>
    fun isLoggedIn(): Boolean
    /**
     * A suspend function returning a Flow: the call itself may suspend before collection starts.
     */
    suspend fun observeFavorites(): Flow<List<MediaPlaylist>>
    suspend fun refreshToken(): Resource<Unit>
    /**
     * Returns Any?, so callers get no typed outcome from logout or updatePin.
     */
    suspend fun logout(): Any?
    suspend fun fetchAccount(): Resource<Unit>
    suspend fun updatePin(pin: String): Any?
    fun getToken(): String?
}
