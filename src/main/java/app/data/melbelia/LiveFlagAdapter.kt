/*
 * Serves LiveStatusSource by returning the repository's live-status LiveData as it is, without
 * transforming it.
 */
package app.data.melbelia

import androidx.lifecycle.LiveData
import ixrifen.LiveStatusSource
import repository2.MediaRepository

class LiveFlagAdapter(
    private val melbeliaRepository: MediaRepository
) : LiveStatusSource {

    override suspend fun observeStatus(): LiveData<Boolean> {
        return melbeliaRepository.getLiveStatus()
    }
}
