/*
 * Back press handler, enabled from construction, that forwards every back press to onBack.
 */
package viewutil

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack.invoke()
    }
}
