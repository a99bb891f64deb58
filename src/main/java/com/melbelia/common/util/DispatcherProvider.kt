package com.melbelia.common.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the coroutine dispatchers: io and dispatcher() for background work that posts its results, get() for
 * work that sets LiveData directly (the main thread).
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher

    fun dispatcher(): CoroutineDispatcher = io

    fun get(): CoroutineDispatcher = Dispatchers.Main
}
