package apiservice

import app.annotations.Cacheable
import app.network.dto.LoginRequest
import app.network.dto.LoginResponse
import app.network.dto.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The user endpoints of the "v1" host. Login is made without a token, so it carries Cacheable.
 */
interface UserLegacyApiService {

    @Cacheable
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    // Its one caller passes "Bearer <token>" right after confirming an access code, before the
    // session holds that token, so it goes as the Authorization header of users/me
    @GET("users/me")
    suspend fun getUserById(@Header("Authorization") uid: String): UserResponse

    @GET("users/me")
    suspend fun getCurrentUser(): UserResponse
}
