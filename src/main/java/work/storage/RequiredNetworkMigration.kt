/*
 * Room migration from 12 to 13 that backfills NULLs in workspec: required_network_type becomes 0
 * and content_uri_triggers becomes an empty blob, so later reads of these columns see non-null
 * values.
 */
package work.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object RequiredNetworkMigration : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL "
        )
        database.execSQL(
            "UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL"
        )
    }
}
