package api

import api.model.ApiResponse
import app.annotations.Cacheable
import auth.signup.api.ConfirmAccessCodeApiRequest
import auth.signup.api.ConfirmAccessCodeApiResponse
import auth.signup.api.SignUpApiRequest
import auth.signup.api.SignUpAuthorsApiResponse
import auth.signup.api.SignUpConfigApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sign-up and email login. These calls are made before the user holds a token, so all carry
 * Cacheable, which keeps the interceptors from adding or requiring the Authorization header.
 */
interface AuthApiService {

    @Cacheable
    @GET("v1/auth/signup/config/{app_id}")
    suspend fun getSignUpConfig(@Path("app_id") appId: String): ApiResponse<SignUpConfigApiResponse>

    @Cacheable
    @GET("v1/auth/signup/companies")
    suspend fun getSignUpAuthors(@Header("Authorization") sessionToken: String): ApiResponse<SignUpAuthorsApiResponse>

    @Cacheable
    @POST("v1/auth/signup")
    suspend fun signUp(@Body request: SignUpApiRequest): ApiResponse<Any?>

    @Cacheable
    @POST("v1/auth/access-code/confirm")
    suspend fun confirmAccessCode(@Body request: ConfirmAccessCodeApiRequest): ApiResponse<ConfirmAccessCodeApiResponse>

    @Cacheable
    @POST("v1/auth/access-code")
    suspend fun requestEmailLoginCode(@Query("email") email: String): ApiResponse<Any?>
}
