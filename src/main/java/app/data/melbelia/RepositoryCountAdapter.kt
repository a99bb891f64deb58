/*
 * Serves CountSource by returning the repository's getCount result directly.
 */
package app.data.melbelia

import ixrifen.CountSource
import repository2.MediaRepository

class RepositoryCountAdapter(
    private val repository: MediaRepository
) : CountSource {

    override suspend fun getCount(): Int {
        return repository.getCount()
    }
}
