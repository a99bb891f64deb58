/*
 * Forwards each text change to a listener as a String, using an empty string when the text is
 * null. The before and after callbacks do nothing.
 */
package app.view.ext

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(
    private val listener: (String) -> Unit
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = listener(s?.toString().orEmpty())

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

}
