package com.melbelia.common.ui.section.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * executeRequest with the result handed on under the block's own type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.executeRequest(
    updateLoading: Boolean = true,
    block: suspend CoroutineScope.() -> T,
    success: (T) -> Unit
): Job = executeRequest(updateLoading, block) { result -> success(result as T) }
