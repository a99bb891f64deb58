/*
 * Combines a checkbox, its label and an error row (icon and text under one group) into one view.
 * The init block inflates the layout into this view and binds the five children or fails. It then
 * forwards check changes and label taps to two replaceable callbacks. Callers set the label and
 * error through setText and setError, and setChecked also clears any error shown.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.view.ext.getInflater
import app.view.ext.setOnClickAction
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewCheckBoxBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class CheckBox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ViewCheckBoxBinding

    /**
     * Read at each event, so a lambda assigned after construction takes effect at once; the
     * default ignores events.
     */
    var onCheckedChanged: (value: Boolean) -> Unit = {}
    var onTextClicked: () -> Unit = {}

    init {
        getInflater().inflate(R.layout.view_check_box, this)
        // Looks up the children in a fixed order and records in missingId the one being checked,
        // so the exception names the first child absent from the layout.
        binding = run {
            var missingId = R.id.check_box
            val checkBox = ViewLookup.findChildViewById<AppCompatCheckBox>(this, R.id.check_box)
            if (checkBox != null) {
                missingId = R.id.check_box_text
                val checkBoxText = ViewLookup.findChildViewById<AppCompatTextView>(this, R.id.check_box_text)
                if (checkBoxText != null) {
                    missingId = R.id.error_group
                    val errorGroup = ViewLookup.findChildViewById<Group>(this, R.id.error_group)
                    if (errorGroup != null) {
                        missingId = R.id.error_image
                        val errorImage = ViewLookup.findChildViewById<AppCompatImageView>(this, R.id.error_image)
                        if (errorImage != null) {
                            missingId = R.id.error_text
                            val errorText = ViewLookup.findChildViewById<TextView>(this, R.id.error_text)
                            if (errorText != null) {
                                return@run ViewCheckBoxBinding(
                                    this,
                                    checkBox,
                                    checkBoxText,
                                    errorGroup,
                                    errorImage,
                                    errorText
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Fires whenever the checked state actually changes, including changes made through
        // setChecked, not only on user taps.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged.invoke(isChecked)
        }
        binding.checkBoxText.setOnClickAction {
            onTextClicked.invoke()
        }

    }

    fun setText(textId: Int) {
        setText(context.getString(textId))
    }

    fun setText(text: CharSequence) {
        binding.checkBoxText.text = text
    }

    fun setError(errorId: Int) {
        setError(context.getString(errorId))
    }

    /**
     * A null text hides the whole error group; any non-null text, even an empty one, shows both
     * the icon and the text.
     */
    fun setError(errorText: String?) {
        binding.errorText.text = errorText

        binding.errorGroup.visibility = if (errorText != null) {
            VISIBLE
        } else GONE
    }

    /**
     * Only this method clears the error. A user tap on the box leaves it visible until the caller
     * calls setError(null) or setChecked.
     */
    fun setChecked(isChecked: Boolean) {
        binding.checkBox.isChecked = isChecked
        setError(null)
    }
}
