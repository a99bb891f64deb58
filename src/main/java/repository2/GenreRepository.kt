/*
 * Declares two suspending calls that return Resource: one loads a Genre list and one runs a paged
 * title search.
 */
package repository2

import app.eventlist.EventListState as UserAccount
import api.model.Result2 as Resource
import app.model2.EventHomeHeader as Genre
import event.model2.EventDateRequest as PlayerModel

/**
 * Handles genre-related operations.
 */
interface GenreRepository {
    suspend fun loadGenres(): Resource<List<Genre>>
    /**
     * The search takes page, perPage, a PlayerModel range and two separate string lists.
     */
    suspend fun searchTitles(
        page: Int,
        perPage: Int,
        range: PlayerModel,
        keys: List<String>,
        values: List<String>
    ): Resource<UserAccount>
}
