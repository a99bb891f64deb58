package repository2

import api.model.Either
import api.model.Resource
import entities.AccountCredentials
import entities.Filter
import login.LoginPayload
import series.errors.SeriesError

/**
 * Provides access to TV series related data.
 */
interface SeriesRepository {
    /**
     * The success type is Unit, so only the error type carries detail.
     */
    suspend fun fetchSeries(seriesId: String): Either<Unit, SeriesError>
    suspend fun saveProgress(payload: LoginPayload): Resource<AccountCredentials>
    suspend fun deleteItem(id: String): Any?
    fun isEnabled(): Boolean
    fun getFilter(): Filter
    /**
     * Suspends, while getFilter reads the current filter without suspending.
     */
    suspend fun applyFilter(value: Filter)
}
