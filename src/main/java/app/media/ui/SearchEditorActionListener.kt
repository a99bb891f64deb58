/*
 * Runs a search when the keyboard's search action fires. It hides the soft keyboard and passes the
 * field's text to the fragment's view model with the flag true, where SearchTextWatcher's
 * per-keystroke path passes false.
 */
package app.media.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.melbelia.mobile.ui.section.home.media.search.SearchFragment

class SearchEditorActionListener(private val fragment: SearchFragment, private val editText: AppCompatEditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val mActivity = fragment.requireContext()
                val inputMethodManager = mActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
                fragment.viewModel.onSearchTextChanged(editText.text.toString(),true)
                handled = true
            }
        }
        // Returning false for any other action lets the default editor handling run.
        return handled
    }
}
