/*
 * Implements the sign-up remote source by packing the form values and the device's locale string
 * into SignUpData. The auth repository submits this data, and its Either is returned.
 */
package startup

import api.model.Either
import com.melbelia.common.util.DeviceInfo
import data.source.SignUpRemoteSource
import repository2.AuthRepository
import signup.model.SignUpData
import state.Destination

/**
 * Signs a new user up with the chosen author (company), in the device's language.
 */
class DeviceAuthUseCase(
    private val authRepository: AuthRepository,
    private val deviceInfo: DeviceInfo,
) : SignUpRemoteSource {

    /**
     * The password argument is sent as authorId and firstName as authorName. Email and lastName
     * fill the matching author fields.
     */
    override suspend fun signUp(email: String, password: String, firstName: String, lastName: String): Either<Unit, Destination> =
        authRepository.submitSignUp(
            SignUpData(
                authorId = password,
                authorName = firstName,
                authorLastName = lastName,
                authorEmail = email,
                authorLanguage = deviceInfo.localeString,
            )
        )
}
