package repository2

import api.model.Either
import api.model.Result2
import app.model.ModelBase
import app.model2.LoginInfo
import app.model2.User
import app.network.dto.LoginRequest

/**
 * Provides access to the signed-in user: login, profile, account deletion and the session user.
 */
interface SeriesRepository {
    /**
     * The success type is Unit, so only the error type carries detail.
     */
    suspend fun deleteAccount(id: String): Either<Unit, ModelBase>
    suspend fun login(payload: LoginRequest): Result2<LoginInfo>
    /**
     * A null uid fetches the signed-in user.
     */
    suspend fun fetchUser(uid: String?): Result2<User>
    fun isUserLoggedIn(): Boolean
    fun getCurrentUser(): User
    /**
     * Suspends, while getCurrentUser reads the session user without suspending.
     */
    suspend fun saveUser(value: User)
}
