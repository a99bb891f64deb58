package app.api.repository

/**
 * Logs the device in by its MAC address, where the app supports that.
 */
interface UseMACLoginUseCase {
    suspend operator fun invoke()
}
