package androidx.diffing

import session.GetSessionUserUseCase

/**
 * Groups the session-user use case and FlavorsHelper into one dependency.
 */
class SessionContext(
    val sessionUserUseCase: GetSessionUserUseCase,
    val flavorsHelper: FlavorsHelper
)
