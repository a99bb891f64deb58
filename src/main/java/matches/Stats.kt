package matches

import com.melbelia.mobile.ui.section.home.events.MatchResult

/**
 * Only played has a default, 9. Every other field must be supplied.
 */
data class Stats(
    val name: String,
    val logo: String,
    val wins: Int,
    val draws: Int,
    val lost: Int,
    val position: Int,
    val played: Int = 9,
    val goals: Int,
    val goalsAgainst: Int,
    val possession: Int,
    val lastResults: List<MatchResult>
)
