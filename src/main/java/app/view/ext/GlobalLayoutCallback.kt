/*
 * Runs a callback with the RecyclerView on its next global layout pass. It then unregisters itself
 * so that later layout passes do not call it again.
 */
package app.view.ext

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class GlobalLayoutCallback(view: RecyclerView, private val callback: (RecyclerView) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    private val view: RecyclerView = view

    override fun onGlobalLayout() {
        callback.invoke(view)
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
