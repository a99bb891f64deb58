/*
 * Implements HospitalityService over a ContentRepository and a HospitalityDao; the mapper is a
 * plain constructor parameter, not a stored property.
 */
package hospitality.local

import app.list.HospitalityDao
import app.repository2.ContentRepository
import hospitality.mapper.HospitalityLocalMapper

class HospitalityRepositoryImpl(
    private val localSharedPreferences: ContentRepository,
    private val hospitalityDao: HospitalityDao,
    hospitalityLocalMapper: HospitalityLocalMapper
) : HospitalityService
