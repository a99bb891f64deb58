/*
 * Holds one team's statistics for a match as immutable values compared by content.
 */
package match

data class TeamStats(
    val possessionRate: Double,
    val fouls: Int,
    val yellowCards: Int,
    val offsides: Int,
    val cornerKicks: Int,
    val lost: Int,
    val recoveries: Int,
    val shotsOnGoal: Int,
    val passes: Int
)
