/*
 * Groups an error view's root with its exit and retry buttons.
 */
package app.livechannel

import android.view.View

data class PlayerErrorViewWrapper(
    val root: View,
    val exitButton: View,
    val tryAgainButton: View
)
