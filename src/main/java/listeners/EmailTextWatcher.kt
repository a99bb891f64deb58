/*
 * Each text change finds the email input layout and clears its error. The other two callbacks are
 * empty, and a missing layout is skipped.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity

/**
 * Editing the email clears the error shown under it.
 */
class EmailTextWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every keystroke, even when no error is shown.
        activity.findViewById<TextInputLayout>(R.id.email_input_layout)?.error = null
    }

    override fun afterTextChanged(s: Editable?) {}
}
