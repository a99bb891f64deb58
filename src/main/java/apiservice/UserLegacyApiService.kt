package apiservice

import app.annotations.Cacheable
import app.network.dto.LoginRequest
import app.network.dto.LoginResponse
import app.network.dto.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The user endpoints of the "v1" host. Login is made without a token, so it carries Cacheable.
 */
interface UserLegacyApiService {

    @Cacheable
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @GET("users/{user_id}")
    suspend fun getUserById(@Path("user_id") uid: String): UserResponse

    @GET("users/me")
    suspend fun getCurrentUser(): UserResponse
}
