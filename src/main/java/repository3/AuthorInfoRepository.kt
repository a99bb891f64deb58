/*
 * Contract for fetching author branding, where a success may still carry no Branding.
 */
package repository3

import api.model.Result2
import app.model2.Branding

interface AuthorInfoRepository {
    suspend fun fetchAuthorInfo(): Result2<Branding?>
}
