/*
 * Enumerates three auth status values, OK, DISABLED and INVALID_ROLE, with no attached data.
 */
package com.melbelia.common.domain.model.auth

enum class UserAuthStatus {
    OK,
    DISABLED,
    INVALID_ROLE
}
