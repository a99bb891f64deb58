package signup.model

/**
 * What a new user enters to sign up, with the author (company) chosen.
 */
data class SignUpData(
    val authorId: String,
    val authorName: String,
    val authorLastName: String,
    val authorEmail: String,
    val authorLanguage: String,
)
