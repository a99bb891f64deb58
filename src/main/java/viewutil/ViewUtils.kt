/*
 * Static view helpers covering RecyclerView focus and decorations, list copying, programme
 * progress, visibility switching and a network check. The visibility helpers all lead into
 * setVisibilityState, which maps two flags onto VISIBLE, INVISIBLE or GONE, with visible taking
 * priority. The @JvmName variants give the same behaviour under distinct JVM names.
 */
package viewutil

import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melbelia.common.domain.model.EPGItem
import tasks.ViewRunnable

object ViewUtils {

    /**
     * Called with a screen's view model before its layout is set, so the view model (created on
     * first read) is in place for the views.
     */
    fun configure(viewModel: androidx.lifecycle.ViewModel) = Unit

    /**
     * Focuses the first adapter item, and does nothing when the adapter is missing or empty.
     */
    fun focusFirstChild(view: RecyclerView) {
        val childCount = view.adapter?.itemCount ?: 0
        if (childCount > 0) {
            val child = view.findViewHolderForAdapterPosition(0)?.itemView
            if (child != null) {
                child.requestFocus()
            } else {
                // With no bound holder at position 0, it scrolls there and posts a ViewRunnable,
                // which runs later on the view's thread.
                view.scrollToPosition(0)
                view.post(
                    ViewRunnable(
                        0,
                        1,
                        view
                    )
                )
            }
        }
    }

    fun <T> List<T>.toArrayList(): ArrayList<T> {
        return ArrayList(this)
    }

    @JvmName("toArrayListOf")
    fun <T> toArrayList(list: List<T>?): ArrayList<T> = ArrayList(list.orEmpty())

    /**
     * Returns the percent of the start-to-end span elapsed at time, truncated, or null outside
     * start inclusive to end exclusive; start 1000, end 3000 and time 1500 give 25. Equal start
     * and end always yield null, so there is no division by zero.
     */
    fun EPGItem.progressPercent(time: Long): Int? {
        return if (time < this.end && this.start <= time) {
            ((time - this.start) * 100.0 / (this.end - this.start)).toInt()
        } else {
            null
        }
    }

    @JvmName("makeGoneView")
    fun makeGone(view: View) = view.makeGone()

    @JvmName("makeVisibleView")
    fun makeVisible(view: View) = view.makeVisible()

    fun View.makeGone() {
        this.setVisibilityState(
            visible = false,
            invisible = false
        )
    }

    fun View.makeInvisible() {
        this.setVisibilityState(
            visible = false,
            invisible = true
        )
    }

    fun View.makeVisible() {
        this.setVisibilityState(visible = true, invisible = false)
    }

    @JvmName("setVisibilityStateOf")
    fun setVisibilityState(view: View, state: Boolean, withFade: Boolean) {
        // Fades in only when showing a view that was not already visible, and hiding through this
        // helper always uses GONE.
        if (withFade && state && view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.animate().alpha(1f)
        }
        view.setVisibilityState(state, false)
    }

    fun View.setVisibilityState(visible: Boolean, invisible: Boolean) {
        visibility = when {
            visible -> View.VISIBLE
            invisible -> View.INVISIBLE
            else -> View.GONE
        }
    }


    /**
     * Returns true only when there is an active network and it reports both the INTERNET and
     * VALIDATED capabilities.
     */
    fun ConnectivityManager.isNetworkValidated(): Boolean {
        return (activeNetwork != null &&
                getNetworkCapabilities(activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                getNetworkCapabilities(activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)
    }

    fun clearItemDecorations(view: RecyclerView) {
        if (view.itemDecorationCount > 0) {
            // Always removes index 0 because each removal shifts the rest down, and the count is
            // read once before the loop starts.
            repeat(view.itemDecorationCount) {
                view.removeItemDecorationAt(0)
            }
        }
    }

    /**
     * Installs an item decoration rather than a scroll listener. It clears existing decorations
     * first so that only this one remains, and the callback sets each item's offsets.
     */
    fun addScrollListener(
        view: RecyclerView,
        callback: (Rect, Int, RecyclerView) -> Unit
    ) {
        clearItemDecorations(view)
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, ItemPosition: Int, parent: RecyclerView) {
                callback(outRect, ItemPosition, parent)
            }
        })
    }
}
