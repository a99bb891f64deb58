/*
 * Suspends, then hands back a LiveData stream of boolean status values.
 */
package ixrifen

import androidx.lifecycle.LiveData

interface LiveStatusSource {
    suspend fun observeStatus():
            LiveData<Boolean>
}
