/*
 * Scroll listener that calls onNearEnd once the last visible item comes within threshold items of
 * the adapter's end. Lists shorter than threshold never trigger it, nor do lists without a
 * LinearLayoutManager.
 */
package viewutil

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(
    private val recyclerView: RecyclerView,
    private val threshold: Int,
    private val onNearEnd: () -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val totalItemCount = this.recyclerView.adapter!!.itemCount
        if (totalItemCount < threshold) return
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // With 50 items and a threshold of 10, this fires once the last visible position passes
        // 40, and again on every scroll callback after that.
        if (lastVisibleItemPosition + threshold > totalItemCount) {
            onNearEnd()
        }
    }
}
