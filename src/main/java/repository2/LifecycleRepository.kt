/*
 * Declares a mutable nullable-Boolean LiveData accessor and a call that takes a flag.
 */
package repository2

import androidx.lifecycle.MutableLiveData

interface LifecycleRepository {
    fun getLifecycleOwner(): MutableLiveData<Boolean?>
    fun getDefaultPlaylist(flag: Boolean): Unit
}
