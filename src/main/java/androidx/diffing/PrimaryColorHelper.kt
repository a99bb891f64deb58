package androidx.diffing

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import app.cache.local.LocalCacheSource

/**
 * Holds the branding's primary color, which the core repository stores as "primary_color" (read
 * back by getCachedLocale). updateColor re-reads it and tells every listener.
 */
class PrimaryColorHelper(private val localSource: LocalCacheSource) {
    var primaryColor: Int = readColor()
        private set

    val color: Int get() = primaryColor

    val listeners = ArrayList<() -> Unit>()

    fun updateColor() {
        primaryColor = readColor()
        listeners.toList().forEach { it() }
    }

    fun applyTo(view: View) {
        view.backgroundTintList = ColorStateList.valueOf(primaryColor)
    }

    fun applyBackground(view: View) = applyTo(view)

    fun applyTint(progress: ProgressBar) {
        progress.progressTintList = ColorStateList.valueOf(primaryColor)
    }

    fun applyPrimaryColor(progress: ProgressBar) = applyTint(progress)

    fun apply(progress: ProgressBar) = applyTint(progress)

    fun bind(progress: ProgressBar) = applyTint(progress)

    // A missing or unparsable stored value falls back to DEFAULT_COLOR.
    private fun readColor(): Int = try {
        localSource.getCachedLocale()?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) } ?: DEFAULT_COLOR
    } catch (e: IllegalArgumentException) {
        DEFAULT_COLOR
    }

    companion object {
        const val DEFAULT_COLOR = Color.WHITE
    }
}
