package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A binding over a root view and the two child views a layout's code reads; type tells which
 * layout it holds.
 */
class ViewBindingHolder(
    val type: Int,
    val first: View,
    val second: View,
    val third: View,
) : ViewBinding {
    override fun getRoot(): View = first
}
