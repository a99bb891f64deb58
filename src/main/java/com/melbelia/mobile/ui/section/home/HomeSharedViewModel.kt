/*
 * Holds navigation and title state shared across the home screens, plus a pendingEvent channel
 * that is delivered once.
 */
package com.melbelia.mobile.ui.section.home

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.ui.model.NavigationItemType
import com.melbelia.common.ui.section.base.BaseViewModel
import androidx.diffing.SingleEventLiveData

class HomeSharedViewModel : BaseViewModel() {

  val pendingEvent = SingleEventLiveData<Any>()

  val navigationItem = MutableLiveData<NavigationItemType>()

  val title = MutableLiveData<String>()

  fun selectNavigationItem(navigationItemType: NavigationItemType) {
    navigationItem.value = navigationItemType
  }

  fun openSection(section: NavigationItemType?) {
    // A null section is ignored, so navigationItem keeps its current value.
    section?.let(::selectNavigationItem)
  }
}
