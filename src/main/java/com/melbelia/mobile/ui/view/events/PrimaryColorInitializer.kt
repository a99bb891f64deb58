package com.melbelia.mobile.ui.view.events

import androidx.diffing.PrimaryColorHelper

class PrimaryColorInitializer(
    private val koinComponent: nl.b_2
) : () -> PrimaryColorHelper {
    /**
     * Every invoke looks PrimaryColorHelper up again through the Koin instance.
     */
    override fun invoke(): PrimaryColorHelper =
        koinComponent.getKoin().a.c().a(null, PrimaryColorHelper::class, null)
}
