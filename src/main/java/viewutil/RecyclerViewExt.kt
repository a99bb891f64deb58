package viewutil

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addScrollListener(callback: (Rect, Int, RecyclerView) -> Unit) = ViewUtils.addScrollListener(this, callback)
