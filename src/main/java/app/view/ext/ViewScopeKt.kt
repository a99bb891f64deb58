/*
 * Lazily gives a view one coroutine scope, cached in its tag and cancelled when the view detaches.
 */
package app.view.ext

import android.view.View
import com.melbelia.mobile.cablecolor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

val View.viewScope: CoroutineScope
    get() {
        var scope = getTag(R.id.view_scope_id) as? CoroutineScope
        if (scope != null) return scope
        scope = ViewCoroutineScope()
        // Nothing is cached when the view is detached, so each call on a detached view makes a new
        // scope.
        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(scope)
            setTag(R.id.view_scope_id, scope)
        } else {
            // A detached view gets a scope that is already cancelled
            val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(null)
        }
        return scope
    }
