package match

import com.melbelia.common.domain.model.events.Team

/**
 * A fixture with each side's match statistics.
 */
data class Match(
    val localTeam: Team,
    val awayTeam: Team,
    val homeTeamStats: TeamStats,
    val awayTeamStats: TeamStats
)
