package focus

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the row that holds the newly focused view scrolled into sight in the fragment's list.
 */
class RowsFocusChangeListener(private val fragment: Fragment) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        val list = fragment.view as? RecyclerView ?: return
        val row = newFocus?.let { list.findContainingItemView(it) } ?: return
        val position = list.getChildAdapterPosition(row)
        if (position != RecyclerView.NO_POSITION) {
            list.smoothScrollToPosition(position)
        }
    }
}
