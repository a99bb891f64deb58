package com.melbelia.common.ui.section.home.search

import com.melbelia.common.ui.section.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * executeRequest in the form the search screen calls it: the block's result goes to onSuccess
 * under its own type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.executeRequest(
    showLoading: Boolean = true,
    block: suspend CoroutineScope.() -> T,
    onSuccess: (T) -> Unit = {}
): Job = executeRequest(showLoading, block) { result -> onSuccess(result as T) }
