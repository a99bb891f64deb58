/*
 * Fetches the account and, only when that succeeds, stores the current device locale string
 * through request. The fetch result is returned unchanged either way.
 */
package com.melbelia.common.domain.usecase.core.imp

import api.model.Result2
import app.core.contract.SessionRequester
import com.melbelia.common.util.DeviceInfo
import repository2.UserRepository
import repository3.SignUpConfigRepository

class UpdateDynamicRowConfigUseCaseImp(
    private val coreRepository: UserRepository,
    private val saveStringValueUseCase: SessionRequester,
    private val deviceInfo: DeviceInfo
) : SignUpConfigRepository {

    override suspend fun fetchSignUpConfig(): Result2<Unit> {
        val result = coreRepository.fetchAccount()
        if (result is Result2.Success) saveStringValueUseCase.request(DeviceInfo.getLocaleString())
        return result
    }

}
