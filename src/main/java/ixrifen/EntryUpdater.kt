package ixrifen

interface EntryUpdater {
    /**
     * Associates the given image URL with the entry identified by id.
     */
    suspend fun updateEntry(id: String, imageUrl: String)
}
