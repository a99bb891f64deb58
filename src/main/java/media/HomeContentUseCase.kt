package media

import account.FetchAccountUseCase.Companion.DYNAMIC_ROW_LOCALE_KEY
import app.core.contract.TokenProvider
import app.repository2.ContentRepository

/**
 * Reads the locale the stored dynamic row configuration was fetched for.
 */
class HomeContentUseCase(private val preferences: ContentRepository) : TokenProvider {

    override suspend fun load(): String? = preferences.resolveUrl(DYNAMIC_ROW_LOCALE_KEY)
}
