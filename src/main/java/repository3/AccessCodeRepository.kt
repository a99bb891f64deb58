package repository3

interface AccessCodeRepository {
    /**
     * Returns Unit, so any failure can reach callers only as a thrown exception.
     */
    suspend fun confirmAccessCode(
        accessCode: String,
        shouldSave: Boolean,
    )
}
