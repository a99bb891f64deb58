/*
 * Stamps each request with device details from android.os.Build and DeviceInfo, the app
 * environment, app version and client type, then forwards it down the chain. Subclasses fill in
 * the two abstract hooks.
 */
package com.melbelia.common.data.common.network.api.interceptor

import android.os.Build
import com.melbelia.common.util.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class HeaderVersionInterceptor : Interceptor, KoinComponent {
    private val deviceInfo by inject<DeviceInfo>()

    /**
     * Runs once per request inside intercept, after the version hook and just before x-app-client
     * is written.
     */
    abstract fun addClientHeaders()

    /**
     * Runs once per request inside intercept, just before x-app-version is written.
     */
    abstract fun addVersionHeaders()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .apply {
                header("x-device-os", "Android")
                header("x-device-os-version", deviceInfo.getOsVersion(false))
                header("x-device-manufacturer", Build.MANUFACTURER)
                header("x-device-name", Build.MODEL)
                header("x-device-os-build", Build.VERSION.RELEASE)
                // The environment is derived from the api base url
                header("x-app-environment", if ("https://api.streaming.example/v1/".contains("staging")) "staging" else "production")
                addVersionHeaders()
                header("x-app-version", "1.10.2")
                addClientHeaders()
                header("x-app-client", "mobile")
            }.build()
        return chain.proceed(request)
    }
}
