package com.melbelia.common.ui.section.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.model.Either
import androidx.diffing.SingleEventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    /**
     * Number of running executeRequest calls with updateLoading true; this drives loading.
     */
    private var activeRequests = 0

    val loading = MutableLiveData<Boolean>()
    val resultData: MutableLiveData<Any> = MutableLiveData()
    val errorData: MutableLiveData<Any> = MutableLiveData()
    val eventChannel: SingleEventLiveData<Any> = SingleEventLiveData()

    private fun updateLoadingState() {
        // Only the 0-to-1 and 1-to-0 transitions change loading; with two requests running,
        // finishing one leaves it true.
        if (activeRequests == 1 && loading.value != true) {
            loading.value = true
        } else if (activeRequests == 0 && loading.value != false) {
            loading.value = false
        }
    }

    fun executeFlowRequest(block: suspend CoroutineScope.() -> Flow<*>, collector: suspend (Any?) -> Unit) {
        viewModelScope.launch {
            block(viewModelScope).collect { result ->
                collector(result)
            }
        }.invokeOnCompletion {
            // Flow requests do not take part in the loading state
            val shouldUpdateLoading = false
            if (shouldUpdateLoading) {
                activeRequests--
                updateLoadingState()
            }
        }
    }

    fun executeRequest(
        updateLoading: Boolean = true,
        block: suspend CoroutineScope.() -> Any?,
        coroutineScope: CoroutineScope = viewModelScope,
        onResult: ((Any?) -> Unit)? = null
    ): Job {
        if (updateLoading) {
            activeRequests++
            updateLoadingState()
        }
        val job = coroutineScope.launch {
            val result = block(coroutineScope)
            onResult?.invoke(result)
        }
        // Runs on normal completion, failure or cancellation, so the counter drops even when block
        // throws.
        job.invokeOnCompletion {
            if (updateLoading) {
                activeRequests--
                updateLoadingState()
            }
        }
        return job
    }

    fun executeRequest2(
        block: suspend CoroutineScope.() -> Any?,
        coroutineScope: CoroutineScope = viewModelScope,
        onError: (Any?) -> Unit = {},
        onFinished: () -> Unit = {},
        onSuccess: (Any?) -> Unit = {}
    ) {
        // Never touches the loading state. onFinished runs for any returned result, even one that
        // is neither Right nor Left, but not when block throws.
        executeRequest(updateLoading = false, block = block, coroutineScope = coroutineScope) { result ->
            if (result is Either.Right<*>) {
                onSuccess(result.value)
            } else if (result is Either.Left<*>) {
                onError(result.error)
            }
            onFinished()
        }
    }
}
