/*
 * Holds a screen's title and configuration id in LiveData, together with a logo display name that
 * is read once from the provider at construction. The title may be null, while the configuration
 * id is always set to the value passed in.
 */
package com.melbelia.common.ui.section.dynamicrow

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.ui.section.base.BaseViewModel
import repository3.DisplayNameProvider

open class ScrollableDynamicRowsViewModel(
    configurationId: String,
    screenTitle: String?,
    getLogoUseCase: DisplayNameProvider,
): BaseViewModel() {

    private val logoName: MutableLiveData<String?> = MutableLiveData(getLogoUseCase.getDisplayName())

    val title: MutableLiveData<String?> = MutableLiveData(screenTitle)
    val configurationId: MutableLiveData<String> = MutableLiveData(configurationId)

    init {
        this.configurationId.value = configurationId
    }
}
