/*
 * Holds a possibly null reference to WorkManager's Room WorkDatabase, imported under an alias.
 */
package work.storage

import androidx.work.impl.WorkDatabase as RoomWorkDatabase

internal class WorkDatabaseHolder(val workDatabase: RoomWorkDatabase?)
