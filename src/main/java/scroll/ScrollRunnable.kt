/*
 * Scrolls the given RecyclerView by fixed dx and dy pixels each time it runs.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView

class ScrollRunnable(private val view: RecyclerView, private val dx: Int, private val dy: Int) : Runnable {
    override fun run() {
        view.scrollBy(dx, dy)
    }
}
