package repository3

interface DisplayNameProvider {
    /**
     * The name to show, or null when none is stored.
     */
    fun getDisplayName(): String?
}
