package app.model2

/**
 * Only macAddress is nullable; emails and roles may still be empty lists.
 */
data class User(
    val id: String,
    val macAddress: String?,
    val disabled: Boolean,
    val author: UserAuthor,
    val emails: List<Email>,
    val roles: List<String>,
    val userProfile: UserProfile
) {
    /**
     * The internet provider the user signed up through is the user's author.
     */
    val isp: UserAuthor
        get() = author
}
