/*
 * Exposes session state as a Flow that emits lists of NavigationItem.
 */
package repository3

import app.livechannel.NavigationItem
import kotlinx.coroutines.flow.Flow

interface SessionObservable {
    fun observeSession(): Flow<List<NavigationItem>>
}
