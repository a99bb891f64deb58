package input

import com.google.android.material.textfield.TextInputLayout

/**
 * A null message clears the layout's error.
 */
fun showInputError(layout: TextInputLayout, message: String?) {
    layout.error = message
}
