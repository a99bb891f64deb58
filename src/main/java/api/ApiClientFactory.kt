package api

import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import com.google.gson.GsonBuilder
import com.melbelia.common.data.common.network.api.interceptor.AuthenticationInterceptor
import com.melbelia.common.data.common.network.api.interceptor.EmptyTokenInterceptor
import com.melbelia.common.data.common.network.api.interceptor.HeaderVersionInterceptor
import com.melbelia.common.data.common.network.api.interceptor.RateLimitInterceptor
import com.melbelia.common.data.common.network.api.interceptor.UnauthorizedInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory for creating Retrofit API client instances.
 */
object ApiClientFactory {
    /**
     * Shared HTTP client builder; every call configures a copy of it.
     */
    @JvmField
    val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

    /**
     * Creates an implementation of [serviceInterface] that talks to [baseUrl].
     */
    @JvmStatic
    fun <T> createService(
        baseUrl: String,
        serviceInterface: Class<T>,
        headerVersionInterceptor: HeaderVersionInterceptor
    ): T {
        // HTTP client for requests
        val callClientBuilder = clientBuilder.build().newBuilder().apply {
            // The call timeout spans the whole call, connect and read included, so 15 s bounds
            // every call before the longer limits below can elapse.
            callTimeout(15, TimeUnit.SECONDS)
            // 25 * 60 = 1500 s (25 min) to connect; the read limit below is 5 * 60 = 300 s.
            connectTimeout(25 * 60L, TimeUnit.SECONDS)
            readTimeout(5 * 60L, TimeUnit.SECONDS)
            val interceptor = AuthenticationInterceptor()
            // Added only when no equal instance is already in the copied builder's list; this
            // depends on how AuthenticationInterceptor defines equality.
            if (!interceptors().contains(interceptor)) {
                addInterceptor(interceptor)
            }
            addInterceptor(UnauthorizedInterceptor())
            addInterceptor(RateLimitInterceptor())
            addInterceptor(LoggingInterceptor())
            addInterceptor(EmptyTokenInterceptor())
            addInterceptor(headerVersionInterceptor)
        }

        // build() takes the builder's current timeouts and interceptors; later changes to the
        // shared builder do not alter this client.
        val httpClient = callClientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        with(retrofitBuilder) {
            // serializeNulls writes null fields as JSON null instead of leaving them out.
            val gson = GsonBuilder().serializeNulls().create()
            val converterFactory = GsonConverterFactory.create(gson)
            val jsonConverterFactory: Converter.Factory = JsonConverterFactory()
            this.baseUrl(baseUrl)
            // Retrofit asks converter factories in the order they were added, so the Gson factory
            // is asked before the JSONObject one.
            addConverterFactory(converterFactory)
            addConverterFactory(jsonConverterFactory)
            client(httpClient)
        }
        return retrofitBuilder.build().create(serviceInterface)
    }
}
