/*
 * Holds whether a subscription is valid, plus an optional end date.
 */
package subscription

data class ValidSubscription(
    val valid: Boolean,
    val endDate: Long?
)
