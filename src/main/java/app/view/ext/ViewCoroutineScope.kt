/*
 * Main-thread coroutine scope that lives until its view detaches. Its supervisor job keeps one
 * failed child from cancelling the others.
 */
package app.view.ext

import android.view.View
import com.melbelia.mobile.cablecolor.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ViewCoroutineScope: CoroutineScope, View.OnAttachStateChangeListener {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        coroutineContext.cancel()
        // Clearing the tag lets viewScope create a fresh scope instead of returning this cancelled
        // one.
        v.setTag(R.id.view_scope_id, null)
        v.removeOnAttachStateChangeListener(this)
    }

}
