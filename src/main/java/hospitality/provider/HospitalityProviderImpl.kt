/*
 * Implements HospitalityProvider, exposing the hospitality repository and session-user use case as
 * public properties.
 */
package hospitality.provider

import flags.HospitalityProvider
import user.usecase.GetSessionUserUseCase
import repository2.HospitalityRepository

class HospitalityProviderImpl(
    val hospitalityRepository: HospitalityRepository,
    val getSessionUserUseCase: GetSessionUserUseCase
) : HospitalityProvider
