package com.melbelia.mobile.ui.section.home.events

import com.melbelia.common.ui.section.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * executeRequest in the form the events dashboard calls it: the work's result goes to collectData
 * under its own type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.executeRequest(
    showLoading: Boolean,
    doWork: suspend CoroutineScope.() -> T,
    collectData: (T) -> Unit
): Job = executeRequest(showLoading, doWork) { result -> collectData(result as T) }
