/*
 * Holds one team's standings, goal counts, possession and recent results; played defaults to 9
 * when not given.
 */
package matches

import com.melbelia.mobile.ui.section.home.events.MatchResult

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
) {
    /**
     * Offers a form without played that passes 9, the same value as the default, for callers that
     * cannot use Kotlin default arguments.
     */
    constructor(
        name: String,
        logo: String,
        wins: Int,
        draws: Int,
        lost: Int,
        position: Int,
        goals: Int,
        goalsAgainst: Int,
        possession: Int,
        lastResults: List<MatchResult>
    ) : this(name, logo, wins, draws, lost, position, 9, goals, goalsAgainst, possession, lastResults)
}
