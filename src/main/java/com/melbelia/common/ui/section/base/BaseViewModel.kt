/*
 * Base for view models that run suspend requests and expose loading, result, error and one-shot
 * event holders. All helpers but the Flow-collecting one end in the executeRequest taking
 * updateLoading, which launches the block, hands its result to a callback and, if asked, counts
 * the job in activeRequests until it completes. Typed overloads only cast results or route Either
 * and Result2 cases to callbacks.
 */
package com.melbelia.common.ui.section.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.model.Either
import api.model.Result2
import androidx.diffing.SingleEventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    /**
     * Count of counted jobs still running; each increment needs the matching decrement in the
     * job's completion handler or loading stays true.
     */
    private var activeRequests = 0

    val loading = MutableLiveData<Boolean>()
    val resultData: MutableLiveData<Any> = MutableLiveData()
    val errorData: MutableLiveData<Any> = MutableLiveData()
    val eventChannel: SingleEventLiveData<Any> = SingleEventLiveData()

    /**
     * With two overlapping requests the count goes 1, 2, 1, 0, so loading turns true at the first
     * start and false only after the second finishes.
     */
    private fun updateLoadingState() {
        if (activeRequests == 1 && loading.value != true) {
            loading.value = true
        } else if (activeRequests == 0 && loading.value != false) {
            loading.value = false
        }
    }

    /**
     * Passes each emitted item to collector in order until the flow completes.
     */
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
        // Runs on success, failure or cancellation alike, so a counted job releases its slot in
        // each case.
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
        // Uncounted; a Right goes to onSuccess, a Left to onError, any other result to neither,
        // and onFinished follows in every case once block has returned.
        executeRequest(updateLoading = false, block = block, coroutineScope = coroutineScope) { result ->
            if (result is Either.Right<*>) {
                onSuccess(result.value)
            } else if (result is Either.Left<*>) {
                onError(result.error)
            }
            onFinished()
        }
    }

    /**
     * Counting is decided by showBanner, which defaults to showProgress; onSuccess is preferred
     * over success, and the result is cast unchecked to T.
     */
    fun <T> executeRequest(
        showProgress: Boolean = true,
        showBanner: Boolean = showProgress,
        request: suspend CoroutineScope.() -> T,
        onSuccess: ((T) -> Unit)? = null,
        success: ((T) -> Unit)? = null
    ): Job = executeRequest(updateLoading = showBanner, block = request) { result ->
        @Suppress("UNCHECKED_CAST")
        (onSuccess ?: success)?.invoke(result as T)
    }

    fun <T> executeRequest(
        showProgress: Boolean,
        block: suspend CoroutineScope.() -> T,
        onSuccess: (T) -> Unit
    ): Job = executeRequest(showProgress = showProgress, request = block, onSuccess = onSuccess)

    fun <T> executeFlowRequest(request: suspend CoroutineScope.() -> T, success: (T) -> Unit) {
        executeRequest(showProgress = false, request = request, success = success)
    }

    /**
     * Uncounted; splits the Either into success for Right and onError for Left.
     */
    fun <R, L> executeFlowRequest(
        request: suspend CoroutineScope.() -> Either<R, L>,
        onError: (L) -> Unit,
        success: (R) -> Unit
    ) {
        executeRequest(showProgress = false, request = request) { result ->
            when (result) {
                is Either.Right -> success(result.value)
                is Either.Left -> onError(result.error)
            }
        }
    }

    /**
     * Counted, since showProgress defaults to true; a Left result calls nothing.
     */
    fun <R> launchRequest(block: suspend CoroutineScope.() -> Either<R, *>, onSuccess: (R) -> Unit): Job =
        executeRequest(request = block) { result ->
            if (result is Either.Right) onSuccess(result.value)
        }

    /**
     * Counted like launchRequest; only Result2.Success reaches onSuccess.
     */
    fun <R> launchResultRequest(block: suspend CoroutineScope.() -> Result2<R>, onSuccess: (R) -> Unit): Job =
        executeRequest(request = block) { result ->
            if (result is Result2.Success) onSuccess(result.value)
        }
}

