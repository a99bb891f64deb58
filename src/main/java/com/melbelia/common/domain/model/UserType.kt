/*
 * Enumerates three user types, ISP, HOTEL and SPORT, with no attached data.
 */
package com.melbelia.common.domain.model

enum class UserType {
    ISP,
    HOTEL,
    SPORT
}
