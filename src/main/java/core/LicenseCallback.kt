/*
 * Gets licences for one content id from the backend, while provisioning is handed to ExoPlayer's
 * HTTP callback. The key request's challenge is Base64-encoded and sent with contentId. The Base64
 * licence in the reply is decoded into the raw bytes ExoPlayer expects. Any failure on that path
 * is logged, onLicenseFailed is posted to the main looper, and the error is rethrown for
 * ExoPlayer.
 */
package core

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.diffing.Reporter
import api.ApiService
import app.model2.LicenseRequest
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * Widevine callback: provisioning goes straight to the provisioning server, license requests go to
 * the backend's license endpoint for the played content. A failed license request is reported and
 * [onLicenseFailed] runs on the main thread.
 */
class LicenseCallback(
    private val dataSourceFactory: HttpDataSource.Factory,
    private val apiService: ApiService,
    private val contentId: String,
    private val logger: Reporter,
    private val onLicenseFailed: () -> Unit
) : MediaDrmCallback {

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray =
        HttpMediaDrmCallback(null, dataSourceFactory).executeProvisionRequest(uuid, request)

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        try {
            val challenge = Base64.encodeToString(request.data, Base64.NO_WRAP)
            // runBlocking holds the calling thread until the suspend call returns.
            val response = runBlocking { apiService.getDrmLicense(LicenseRequest(contentId, challenge)) }
            // A reply without a licence counts as a failure and goes through the catch below like
            // any other error.
            val license = response.license ?: throw IllegalStateException("No license for $contentId")
            return Base64.decode(license, Base64.DEFAULT)
        } catch (e: Exception) {
            logger.reportError(e)
            Handler(Looper.getMainLooper()).post(onLicenseFailed)
            // Wrapped with the licence server URL and the cause e. The response fields are empty
            // because no HTTP response from that URL was read.
            throw MediaDrmCallbackException(
                DataSpec.Builder().setUri(request.licenseServerUrl).build(),
                android.net.Uri.EMPTY,
                emptyMap(),
                0,
                e
            )
        }
    }
}
