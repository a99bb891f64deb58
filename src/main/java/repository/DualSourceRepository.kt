/*
 * Holds a network hospitality source and a local one behind the HospitalityRepository interface,
 * and declares no members of its own.
 */
package repository

import hospitality.HospitalityApiService
import hospitality.local.HospitalityService
import repository2.HospitalityRepository

internal class DualSourceRepository(
    private val networkSource: HospitalityApiService,
    private val localSource: HospitalityService,
) : HospitalityRepository {

}
