/*
 * Holds one setting, epgRetentionDays, as an Int count of days.
 */
package app.model2

data class Profile(
    val epgRetentionDays: Int
)
