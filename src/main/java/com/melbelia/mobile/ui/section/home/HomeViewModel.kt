/*
 * Starts four background requests when it is built. The user update, EPG validity check and
 * author-info fetch discard their results. The channel flow's successful results update the two
 * channel flags. onTVClicked looks up the last played channel and emits its name once through
 * selectedChannelName.
 */
package com.melbelia.mobile.ui.section.home

import androidx.lifecycle.MutableLiveData
import repository3.AuthorInfoRepository
import channels.GetLastPlayedChannelUseCase
import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.model.UserType
import com.melbelia.common.ui.section.base.BaseViewModel
import ixrifen.ValidityChecker
import androidx.diffing.SingleEventLiveData
import api.model.Result2
import user.usecase.GetUserTypeUseCase
import user.usecase.UpdateUserUseCase

class HomeViewModel(
  private val getLastPlayedChannelUseCase: GetLastPlayedChannelUseCase,
  private val getBrandingUseCase: AuthorInfoRepository,
  private val getTVChannelsUseCase: GetTVChannelsUseCase,
  private val updateUserUseCase: UpdateUserUseCase,
  getUserTypeUseCase: GetUserTypeUseCase,
  updateEPGUseCase: ValidityChecker,
) : BaseViewModel() {
  val selectedChannelName = SingleEventLiveData<String>()
  /**
   * Both flags start as true and only change on a Success result, so errors leave the earlier
   * values in place.
   */
  val hasChannels = MutableLiveData(true)
  val hasPlayableChannels = MutableLiveData(true)
  /**
   * The user type is read once, at construction, and neither field is updated afterward.
   */
  val userType = MutableLiveData(getUserTypeUseCase())
  val isSportUser = MutableLiveData(getUserTypeUseCase() == UserType.SPORT)

  init {
    executeRequest(showProgress = false, request = { updateUserUseCase() }, success = {})
    executeRequest(request = { updateEPGUseCase.checkValidity(false) }, success = {})
    executeRequest(request = { getBrandingUseCase.fetchAuthorInfo() }, success = {})
    executeFlowRequest(
      request = { getTVChannelsUseCase.execute(false) },
      success = { result ->
        if (result is Result2.Success) {
          // This is false for an empty channel list.
          hasChannels.value = result.value.any()
          // A channel counts as playable when its epgSync is anything other than "none". For
          // example, two channels that both have "none" give hasChannels true and
          // hasPlayableChannels false.
          hasPlayableChannels.value = result.value.any { it.epgSync != "none" }
        }
      },
    )
  }

  /**
   * Each call starts a new request, and every success emits the returned name as a single event.
   */
  fun onTVClicked() {
    executeRequest(
      showProgress = false,
      request = { getLastPlayedChannelUseCase() },
      success = { selectedChannelName.value = it },
    )
  }
}
