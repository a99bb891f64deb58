package adapter

import app.source.DetailSource
import repository2.MediaRepository

/**
 * Loads details by delegating to [MediaRepository].
 * 
 * @property repository MediaRepository instance for data operations
 */
class RepositoryAdapter(
    val repository: MediaRepository
) : DetailSource {
    
    /**
     * Loads media details for the specified ID.
     * 
     * @param id Unique identifier of the media item to load
     */
    override suspend fun loadDetails(id: String) {
        // The repository returns Unit here, so this only triggers the load and hands nothing back.
        repository.getMediaById(id)
    }
}
