package app.playback.mobile

import androidx.diffing.AppVersion
import androidx.diffing.TimeProvider
import app.playback.PlaybackEventTracker
import app.socket.SocketRepository
import com.melbelia.common.util.DeviceInfo
import user.usecase.GetSessionUserUseCase

/**
 * The phone's playback event tracker; the device info gives the context that tells phone from
 * tablet.
 */
class MobilePlaybackEventTracker(
    deviceInfo: DeviceInfo,
    contentRepository: SocketRepository,
    timeProvider: TimeProvider,
    getSessionUserUseCase: GetSessionUserUseCase,
    appVersion: AppVersion,
) : PlaybackEventTracker(contentRepository, getSessionUserUseCase, appVersion, deviceInfo, timeProvider) {
    val resourcesProvider: DeviceInfo = deviceInfo
}
