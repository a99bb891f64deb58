/*
 * Extends the scrollable rows view model with a LiveData that pairs the fragment retainer with
 * each configuration id.
 */
package com.melbelia.mobile.ui.section.dynamicrows

import androidx.lifecycle.MediatorLiveData
import com.melbelia.common.ui.section.dynamicrow.ScrollableDynamicRowsViewModel
import repository3.DisplayNameProvider
import retainer.FragmentRetainer

class MobileScrollableDynamicRowsViewModel(
    private val fragmentRetainer: FragmentRetainer,
    configurationId: String,
    title: String?,
    getLogoUseCase: DisplayNameProvider
) : ScrollableDynamicRowsViewModel(configurationId, title, getLogoUseCase) {
    val retainerAndIdLiveData = MediatorLiveData<Pair<FragmentRetainer, String>>()

    init {
        // This emits nothing until configurationId emits, and the source is only observed while
        // the mediator has active observers.
        retainerAndIdLiveData.addSource(this.configurationId) {
            retainerAndIdLiveData.value = Pair(fragmentRetainer, it)
        }
    }
}
