package textinput

import com.google.android.material.textfield.TextInputLayout

/**
 * A null text clears the error.
 */
fun TextInputLayout.setErrorText(text: String?) {
    error = text
}
