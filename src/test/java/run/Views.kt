package run

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Finds views on screen as a user sees them: by their text. */
object Views {

    fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The shown text view reading [text]. */
    fun Activity.shown(text: String): TextView =
        window.decorView.all().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /** Taps the view, or the nearest parent that takes taps. */
    fun View.tap() = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}
