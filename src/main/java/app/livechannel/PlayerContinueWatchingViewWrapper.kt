/*
 * Groups the continue watching overlay's root view with its exit and continue buttons.
 */
package app.livechannel

import android.view.View

data class PlayerContinueWatchingViewWrapper(
        val root: View,
        val exitButton: View,
        val continueWatchingButton: View
)
