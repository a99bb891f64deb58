/*
 * Renders an activity's decor view into a bitmap and saves it as a PNG under target/run. It then
 * collects the text of every shown, non-blank TextView in depth-first order and writes those texts
 * beside the image. texts does the same collection without drawing or writing anything.
 */
package run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Writes what an activity shows to target/run/NAME.png and NAME.txt (its visible texts, one a line); returns the texts. */
object Screen {

    fun capture(activity: Activity, name: String): List<String> {
        // Pending main-looper work runs first, so the drawing reflects updates that were posted
        // but not yet run.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // A decor view that was never laid out has zero size. It is then measured and laid out at
        // exactly 1080x1920 before drawing.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Areas no view paints come out white instead of transparent.
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val dir = File("target/run").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collect(root, texts)
        File(dir, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        return texts
    }

    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
