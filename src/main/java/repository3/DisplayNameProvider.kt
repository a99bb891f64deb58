package repository3

interface DisplayNameProvider {
    /**
     * A non-null String, so an absent name cannot be shown as null.
     */
    val displayName: String
}
