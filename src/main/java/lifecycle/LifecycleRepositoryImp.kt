package lifecycle

import androidx.lifecycle.MutableLiveData
import repository2.LifecycleRepository

/**
 * Holds whether a channel synchronization is running: false while idle, true between the two
 * getDefaultPlaylist calls that MelbeliaRepositoryImp makes around a fetch.
 */
class LifecycleRepositoryImp : LifecycleRepository {

    private val synchronizing = MutableLiveData<Boolean?>(false)

    override fun getLifecycleOwner(): MutableLiveData<Boolean?> = synchronizing

    /**
     * Posted, so it may be called from any thread.
     */
    override fun getDefaultPlaylist(flag: Boolean) {
        synchronizing.postValue(flag)
    }
}
