/*
 * Implements AuthorInfoRepository by forwarding fetchAuthorInfo to the UserRepository's
 * loadProfile and passing its Result2 of Branding through.
 */
package provider

import api.model.Result2
import app.model2.Branding
import repository2.UserRepository
import repository3.AuthorInfoRepository

class CoreUserProvider(private val coreRepository: UserRepository) : AuthorInfoRepository {
    override suspend fun fetchAuthorInfo(): Result2<Branding> {
        return coreRepository.loadProfile()
    }
}
