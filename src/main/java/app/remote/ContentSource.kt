/*
 * Suspending contract that loads dynamic rows, branding and dynamic menus, with each result
 * wrapped in Result2 for the caller to unwrap.
 */
package app.remote

import api.model.Result2
import app.model2.Branding
import app.model2.DynamicMenu
import rows.DynamicRow

interface ContentSource {
    suspend fun fetchItems():  Result2<List<DynamicRow>>

    suspend fun fetchBranding(): Result2<Branding>

    suspend fun fetchDynamicMenus():  Result2<List<DynamicMenu>>
}
