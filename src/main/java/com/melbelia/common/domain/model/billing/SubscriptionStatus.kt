/*
 * Enumerates three subscription states, ONGOING, CANCELLED and NONE, with no attached data.
 */
package com.melbelia.common.domain.model.billing

enum class SubscriptionStatus {
    ONGOING,
    CANCELLED,
    NONE
}
