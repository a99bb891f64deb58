/*
 * Builds the list of dynamic rows to show, but only while a loaded value still equals the current
 * device locale string; otherwise it calls fetchDetails and returns no rows. Rows come from
 * fetchCategories and are either filtered to channel group rows or merged by shared order into
 * nested rows. They are then sorted by a comparator and, when the flag provider is enabled,
 * reordered by language. prioritizeMatchingRows does that reordering and may be applied twice in a
 * row, so the key applied last ends up first.
 */
package com.melbelia.common.domain.usecase.core.imp

import api.model.Result2
import app.model2.User
import app.core.contract.TokenProvider
import com.melbelia.common.util.DeviceInfo
import flags.FlagProvider
import user.usecase.GetSessionUserUseCase
import provider.ItemOrderComparator
import provider.RowOrderComparator
import repository2.UserRepository
import repository3.AccessCodeRepository
import repository3.DetailsRepository
import rows.ChannelGroupRow
import rows.DynamicRow
import rows.NestedRow

class GetDynamicRowConfigUseCaseImp(
    private val coreRepository: UserRepository,
    private val deleteDynamicRowConfigUseCase: DetailsRepository,
    private val getStringValueUseCase: TokenProvider,
    private val deviceInfo: DeviceInfo,
    private val getSessionUserUseCase: GetSessionUserUseCase,
    private val isHotelResidenceEnabledUseCase: FlagProvider
) : AccessCodeRepository {

    // A stored config saved for another locale is discarded and no rows are returned.
    override suspend fun confirmAccessCode(languageKey: String, filterByParentalLock: Boolean): Result2<List<DynamicRow>> {
        val currentValue = getStringValueUseCase.load()
        val isValid = currentValue == DeviceInfo.getLocaleString()
        return if (isValid) getDynamicRows(languageKey, filterByParentalLock)
        else {
            deleteDynamicRowConfigUseCase.fetchDetails()
            Result2.Success(emptyList())
        }
    }

    suspend fun applyLanguageSortingIfHospitality(rows: List<DynamicRow>): List<DynamicRow> {
        var sortedRows = rows

        // Comparing with true treats a null flag as disabled, so the rows come back untouched
        // unless the flag is explicitly true.
        if (isHotelResidenceEnabledUseCase.isEnabled == true) {
            val userLanguage = getSessionUserUseCase().preferences.language
            sortedRows = if (userLanguage?.equals("ot", true) == true) {
                prioritizeMatchingRows("mu", sortedRows)
            } else {
                // The part before the first underscore becomes the key, so "en_US" gives "en".
                // Rows keyed "mu" are moved first and then "en" rows, so rows [mu, en, x] end as
                // [en, mu, x]. A null language leaves the rows as they are.
                userLanguage?.split("_")?.get(0)?.let { secondLettersLanguage ->
                    prioritizeMatchingRows(secondLettersLanguage,
                        prioritizeMatchingRows("mu", sortedRows)
                    )
                } ?: sortedRows
            }
        }

        return sortedRows
    }

    suspend fun getDynamicRows(languageKey: String, filterByParentalLock: Boolean): Result2<List<DynamicRow>> {
        val categoriesResult = coreRepository.fetchCategories(languageKey)
        // The parental-lock path keeps only channel group rows and skips the merging of same-order
        // rows done below.
        if (filterByParentalLock && categoriesResult is Result2.Success) {
            val list = categoriesResult.data.filterIsInstance<ChannelGroupRow>()
            return Result2.Success(applyLanguageSortingIfHospitality(list.sortedWith(RowOrderComparator())))
        }

        return if (categoriesResult is Result2.Success) {
            // Rows sharing the same order are merged into a single nested row.
            val rows = categoriesResult.data.groupBy { it.order }.map { (_, itemsWithSameOrder) ->
                if (itemsWithSameOrder.size == 1) {
                    itemsWithSameOrder
                } else {
                    // For example, rows at positions 1, 2, 2 give two entries: the single row and
                    // one NestedRow at order 2. The NestedRow is titled after the first row of the
                    // pair, or an empty string if that title is null.
                    listOf(
                        itemsWithSameOrder.first().let {
                            NestedRow(
                                itemsWithSameOrder,
                                it.title ?: "",
                                emptyList(),
                                it.order,
                                it.title ?: ""
                            )
                        }
                    )
                }
            }

            Result2.Success(applyLanguageSortingIfHospitality(rows.flatten().sortedWith(ItemOrderComparator())))
        } else categoriesResult
    }

    // Moves channel group rows matching the language key to the front, keeping their relative order.
    fun prioritizeMatchingRows(
        languageKey: String,
        rows: List<DynamicRow>
    ): MutableList<DynamicRow> {
        val modifiableRows = mutableListOf<DynamicRow>()
        var insertIndex = 0

        for (item in rows) {
            // insertIndex counts the matches so far, so each match lands right after the earlier
            // ones. The comparison is case-sensitive, and rows that are not channel group rows
            // never move.
            if (item is ChannelGroupRow && item.channelGroupId.equals(languageKey, false)) {
                modifiableRows.add(insertIndex, item)
                insertIndex++
            } else {
                modifiableRows.add(item)
            }
        }
        return modifiableRows
    }

}

// The row list, the user's profile and a row's order go under these names in the models.
private val <T> Result2.Success<T>.data: T get() = value

private val User.preferences get() = userProfile

private val DynamicRow.order: Int get() = position
