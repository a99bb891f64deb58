package account

import app.core.contract.SessionRequester
import app.repository2.ContentRepository

/**
 * Stores the locale the dynamic row configuration was fetched for.
 */
class FetchAccountUseCase(private val preferences: ContentRepository) : SessionRequester {

    override suspend fun request(sessionId: String) {
        preferences.updateItem(DYNAMIC_ROW_LOCALE_KEY, sessionId, false)
    }

    companion object {
        const val DYNAMIC_ROW_LOCALE_KEY = "dynamic_row_config_locale"
    }
}
