package work.storage

import work.database.RoomWorkDatabase

/**
 * The database may be null, so callers must check before using it.
 */
internal class WorkDatabaseHolder(val workDatabase: RoomWorkDatabase?)
