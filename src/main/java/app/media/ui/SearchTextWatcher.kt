/*
 * Forwards every text change in the search field to the fragment's view model with the flag false;
 * the before and after callbacks do nothing.
 */
package app.media.ui

import android.text.Editable
import android.text.TextWatcher
import com.melbelia.mobile.ui.section.home.media.search.SearchFragment

class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.onSearchTextChanged(s.toString(), false)
    }

    override fun afterTextChanged(s: Editable?) {}
}
