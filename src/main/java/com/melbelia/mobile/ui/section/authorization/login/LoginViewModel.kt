/*
 * Decides whether the login screen shows its form, signals a rate limit or navigates onward.
 * Construction starts a poll that reruns every 3 seconds until time sync has a result for its
 * active source. It then compares the stored rate-limit timestamp with the current time. If no
 * limit is in force, a logged-in user's profile is fetched and EmailVerified navigation follows;
 * otherwise loginFormVisible turns true. The cleared flag set in onCleared stops pending polls
 * from running again, and the remaining dependencies go to EmailLoginViewModel.
 */
package com.melbelia.mobile.ui.section.authorization.login

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.ui.section.authorization.login.EmailLoginViewModel
import app.api.repository.ContentRepository
import app.api.repository.ItemRepository
import signup.state.EmailVerified
import androidx.diffing.AppVersion
import androidx.diffing.DelayedRunner
import androidx.diffing.Reporter
import androidx.diffing.ResourceResolver
import androidx.diffing.TimeProvider
import app.events.TimeSource
import api.model.Result2
import data.source.SessionRemoteSource
import timesync.TimeSync
import user.usecase.GetUserProfileUseCase
import user.usecase.GetUserLoggedInUseCase
import app.model2.User

class LoginViewModel(
    private val logger: Reporter,
    private val getCurrentUserUseCase: GetUserProfileUseCase,
    private val isRateLimitReachedUseCase: TimeSource,
    private val getUserLoggedInUseCase: GetUserLoggedInUseCase,
    private val handlerWrapper: DelayedRunner,
    private val timeProvider: TimeProvider,
    confirmAccessCodeUseCase: ContentRepository,
    requestEmailLoginCodeUseCase: ItemRepository,
    resourceResolver: ResourceResolver,
    getEditorSignUpConfigUseCase: SessionRemoteSource,
    buildInfo: AppVersion
) : EmailLoginViewModel(
    confirmAccessCodeUseCase,
    requestEmailLoginCodeUseCase,
    resourceResolver,
    getEditorSignUpConfigUseCase,
    getUserLoggedInUseCase,
    buildInfo
) {

    /**
     * Set to null when the limit is in force; the value itself carries nothing.
     */
    val rateLimitReached = MutableLiveData<Any?>()
    val loginFormVisible = MutableLiveData<Boolean>()

    /**
     * Set before super.onCleared; polls already posted to handlerWrapper are not removed, they
     * just stop at the flag check.
     */
    private var cleared = false

    override fun onCleared() {
        cleared = true
        super.onCleared()
    }

    init {
        checkRateLimitReached()
    }

    /**
     * Runs from init and re-posts itself every 3 seconds, with no limit, until time sync has a
     * result for the active source or the view model is cleared.
     */
    fun checkRateLimitReached() {
        // loginFormVisible becomes true only when time is synced, the limit is not reached and no
        // user is logged in.
        loginFormVisible.value = false
        // Time counts as synchronized once the active source has a result.
        val syncSession = TimeSync.session
        // E.g. a session whose activeSourceId has no entry in results gives false, as do a missing
        // session and a null active id.
        val isTimeSynchronized = if (syncSession != null) {
            val sourceId = syncSession.activeSourceId
            (if (sourceId != null) syncSession.results[sourceId] else null) != null
        } else {
            false
        }
        if (isTimeSynchronized) {
            // The limit holds only when a timestamp exists and lies after the current time; e.g.
            // timestamp 1000 and currentTime 900 give reached, and a null timestamp gives false.
            val reached = isRateLimitReachedUseCase.timestamp?.let { timeout -> timeout > timeProvider.currentTime() } ?: false
            if (reached) {
                rateLimitReached.value = null
            } else if (getUserLoggedInUseCase.isUserLoggedIn()) {
                executeRequest(
                    updateLoading = false,
                    block = { getCurrentUserUseCase.getUserProfile() },
                    onResult = { result ->
                        if (result is Result2.Success<*>) {
                            // Only a Success result is passed to logger; a failure still navigates
                            // to EmailVerified below.
                            logger.handleEvent(result.value as User)
                        }
                        navigationEvent.setValue(EmailVerified())
                    }
                )
            } else {
                loginFormVisible.value = true
            }
        } else {
            // The delayed call runs the whole method again, resetting loginFormVisible to false
            // first; cleared is checked when the block runs, not when it is posted.
            handlerWrapper.postDelayed(
                { if (!cleared) checkRateLimitReached() }, 3_000
            )
        }
    }
}
