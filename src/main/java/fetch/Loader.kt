package fetch

import event.model2.EventDateRequest

interface Loader {
    /**
     * eventDateRequest has no default, so callers must always pass it.
     */
    suspend fun load(limit  : Int = 100, eventDateRequest: EventDateRequest, names: List<String>?= null, classifications: List<String>? = null)
}
