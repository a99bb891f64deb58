package hospitality

import errorhandler.HospitalityErrorHandler
import androidx.diffing.Reporter
import mapper.HospitalityNetworkMapper
import network.ApiService

/**
 * The mapper and error handler are plain constructor parameters, not stored properties.
 */
class HospitalityRepository(
    val apiService: ApiService,
    val logger: Reporter,
    hospitalityNetworkMapper: HospitalityNetworkMapper,
    hospitalityErrorHandler: HospitalityErrorHandler
) : HospitalityService
