/*
 * Fixed set of four app kinds, plain constants with no fields.
 */
package com.melbelia.common.domain.model

enum class AppType {
    MOBILE, TV, TIER, OPEN
}
