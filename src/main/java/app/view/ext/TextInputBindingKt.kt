/*
 * Registers a listener that receives the field's text on each change.
 */
package app.view.ext

import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.bindText(listener: (String) -> Unit) = addTextChangedListener(TextChangeListener(listener))
