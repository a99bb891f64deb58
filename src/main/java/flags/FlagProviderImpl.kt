package flags

import com.melbelia.common.domain.model.UserType
import user.usecase.GetUserTypeUseCase

/**
 * Hotel-residence (hospitality) mode is on while the session user's company is a hotel.
 */
class FlagProviderImpl(private val getUserType: GetUserTypeUseCase) : FlagProvider {
    override val isEnabled: Boolean? get() = getUserType() == UserType.HOTEL
}
