package com.melbelia.common.ui.section.player.base

import com.melbelia.common.ui.section.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** executeRequest in the form the player view models call it: the result goes to response under its own type. */
fun <T> BaseViewModel.executeRequest(
    showLoading: Boolean = true,
    request: suspend CoroutineScope.() -> T,
    response: (T) -> Unit,
): Job = executeRequest(updateLoading = showLoading, block = request) {
    @Suppress("UNCHECKED_CAST")
    response(it as T)
}
