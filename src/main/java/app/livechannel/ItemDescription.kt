/*
 * Renders description text into a TextView and, when showExpand is set, appends a clickable read
 * more or read less label chosen by expanded. bind hides the view, builds the text, sets it, shows
 * the view again and installs LinkMovementMethod so the label can take taps. A click only calls
 * onExpandClick, so the caller has to bind a copy with the opposite expanded value to change the
 * label.
 */
package app.livechannel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melbelia.mobile.cablecolor.R
import viewutil.ViewUtils.makeGone
import viewutil.ViewUtils.makeVisible

data class ItemDescription(
        private val text: String,
        val showExpand: Boolean,
        val expanded: Boolean
) {

    fun bind(view: TextView, onExpandClick: () -> Unit) {
        view.makeGone()

        var spannable: CharSequence = text

        if (showExpand) {
            val builder = SpannableStringBuilder()
                    .append(spannable)

            val toggleStringRes = if (expanded)
                R.string.item_detail_read_less
            else
                R.string.item_detail_read_more
            val toggleText = view.context.getString(toggleStringRes)

            builder.append(" ")
                    .append(toggleText)

            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onExpandClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(view.context, R.color.light_grey)
                    ds.textSize = view.resources.getDimension(R.dimen.text_size_14)
                }

            }

            // The span covers only the label. For example, 10 characters of text plus a space plus
            // a 9-character label give length 20, so the span runs from 11 to 20 and leaves the
            // text and the space unclickable.
            builder.setSpan(span, builder.length - toggleText.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable = SpannedString(builder)
        }

        view.text = spannable
        view.makeVisible()
        // Without this movement method the ClickableSpan would not receive clicks.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

}
