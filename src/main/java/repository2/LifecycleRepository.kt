package repository2

import androidx.lifecycle.MutableLiveData as t_2

/**
 * Unlike the other repositories, both methods return directly without suspending.
 */
interface LifecycleRepository {
    fun getLifecycleOwner(): t_2<Boolean?>
    fun getDefaultPlaylist(flag: Boolean): Unit
}
