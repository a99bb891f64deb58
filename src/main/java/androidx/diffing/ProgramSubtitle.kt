package androidx.diffing

/**
 * A programme's details line: rating, country, director, actor, season and episode, then the
 * genres joined by [separator]; parts that are missing are skipped.
 */
fun TimeFormatter.buildSubtitle(
    season: Int?,
    episode: Int?,
    rating: String?,
    actor: String?,
    country: String?,
    director: String?,
    genres: List<String>,
    separator: String?
): String {
    val parts = mutableListOf<String>()
    listOf(rating, country, director, actor).filterNot { it.isNullOrBlank() }.forEach { parts.add(it!!) }
    if (season != null && episode != null) {
        parts.add(String.format("T%02d E%02d", season, episode))
    }
    if (genres.isNotEmpty()) {
        parts.add(genres.joinToString(separator ?: ", "))
    }
    return parts.joinToString("  |  ")
}
