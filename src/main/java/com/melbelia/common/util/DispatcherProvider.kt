package com.melbelia.common.util

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hands out the coroutine dispatcher that background work runs on.
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher
}
