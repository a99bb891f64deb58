package repository3

import app.livechannel.NavigationItem
import kotlinx.coroutines.flow.Flow

/**
 * The navigation menu entries, as a flow that emits again when they change.
 */
interface GetDynamicMenusUseCase {
    fun getDynamicMenus(): Flow<List<NavigationItem>>
}
