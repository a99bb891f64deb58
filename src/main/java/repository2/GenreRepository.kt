package repository2

import account.UserAccount
import api.model.Resource
import entities.Genre
import player.PlayerModel

/**
 * Handles genre-related operations.
 */
interface GenreRepository {
    suspend fun loadGenres(): Resource<List<Genre>>
    /**
     * Paging comes from page and perPage; filter keys and values travel as separate lists.
     */
    suspend fun searchTitles(
        page: Int,
        perPage: Int,
        range: PlayerModel,
        keys: List<String>,
        values: List<String>
    ): Resource<UserAccount>
}
