package work.storage

import androidx.work.Logger

/**
 * Holds only a log tag and the list of SQLite side-file suffixes.
 */
internal object WorkDbPathHelper {
    private val TAG = Logger.tagWithPrefix("WrkDbPathHelper")

    // Suffixes of the side files SQLite keeps next to a database.
    private val SUFFIXES = arrayOf(
        "-journal",
        "-shm",
        "-wal"
    )
}
