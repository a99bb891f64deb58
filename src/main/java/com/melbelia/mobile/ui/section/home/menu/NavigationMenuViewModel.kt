/*
 * Backs a navigation menu screen by exposing the menu items, version text, an account-visibility
 * flag and the signed-in user's first email address as LiveData. Construction starts two requests:
 * one returns a flow whose emissions replace the menu list, and the other sets account visibility
 * from the fetched config's signUpEnabled. Logout runs a forced refresh and then invalidates the
 * session from its success callback.
 */
package com.melbelia.mobile.ui.section.home.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.repository.SessionRepository
import androidx.diffing.AppVersion
import app.livechannel.NavigationItem
import repository3.SessionObservable
import app.session.SessionManager
import user.usecase.GetSessionUserUseCase
import com.melbelia.common.ui.section.base.BaseViewModel
import data.source.SessionRemoteSource
import kotlinx.coroutines.launch

class NavigationMenuViewModel(
    buildInfo: AppVersion,
    getSessionUserUseCase: GetSessionUserUseCase,
    private val session: SessionManager,
    private val getDynamicMenusUseCase: SessionObservable,
    private val getEditorSignUpConfigUseCase: SessionRemoteSource,
    private val logOutUseCase: SessionRepository,
) : BaseViewModel() {

    val menus = MutableLiveData<List<NavigationItem>>()
    /**
     * Formatted once at construction and never updated afterwards.
     */
    val versionName = MutableLiveData(AppVersion.formatVersion(buildInfo))
    val accountVisible = MutableLiveData(false)
    /**
     * Holds null when the session user has no email addresses, because firstOrNull returns null on
     * an empty list.
     */
    val userName = MutableLiveData(getSessionUserUseCase().emails.firstOrNull()?.address)

    init {
        // The menus arrive as a flow; keep the list updated while the view model is alive.
        executeRequest(
            false,
            block = { getDynamicMenusUseCase.observeSession() },
            onSuccess = { response ->
                viewModelScope.launch {
                    // Collecting in viewModelScope stops when the view model is cleared, and each
                    // emission replaces the whole list.
                    response.collect { menus.value = it }
                }
            },
        )

        launchRequest(
            block = { getEditorSignUpConfigUseCase.fetchSession() },
            onSuccess = { config ->
                accountVisible.value = config.signUpEnabled
            }
        )
    }

    fun onLogoutClicked() {
        // The session is invalidated only in onSuccess, so a failed refresh leaves the session
        // untouched.
        launchResultRequest(
            block = { logOutUseCase.refresh(forceRefresh = true) },
            onSuccess = {
                session.invalidateSession(true)
            }
        )
    }
}
