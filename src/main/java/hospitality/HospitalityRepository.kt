/*
 * Implements the hospitality service interface on top of ApiService and a Reporter. The network
 * mapper and the error handler are taken as plain constructor parameters, not as properties.
 */
package hospitality

import hospitalityerror.HospitalityErrorHandler
import androidx.diffing.Reporter
import hospitalitymapper.HospitalityRemoteMapper as HospitalityNetworkMapper
import api.ApiService
import hospitality.HospitalityApiService as HospitalityService

class HospitalityRepository(
    val apiService: ApiService,
    val logger: Reporter,
    hospitalityNetworkMapper: HospitalityNetworkMapper,
    hospitalityErrorHandler: HospitalityErrorHandler
) : HospitalityService
