/*
 * Bundles the session user use case and flavors helper for sharing.
 */
package androidx.diffing

import user.usecase.GetSessionUserUseCase
import util.FlavorsHelper

class SessionContext(
    val sessionUserUseCase: GetSessionUserUseCase,
    val flavorsHelper: FlavorsHelper
)
