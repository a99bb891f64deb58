/*
 * Resolves a PrimaryColorHelper from the given component's Koin container on each call, with no
 * qualifier or parameters.
 */
package com.melbelia.mobile.ui.view.events

import androidx.diffing.PrimaryColorHelper

class PrimaryColorInitializer(
    private val koinComponent: org.koin.core.component.KoinComponent
) : () -> PrimaryColorHelper {
    override fun invoke(): PrimaryColorHelper =
        koinComponent.getKoin().get(PrimaryColorHelper::class, null, null)
}
