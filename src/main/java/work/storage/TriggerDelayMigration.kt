/*
 * Room migration from 4 to 5 adding two trigger delay columns to workspec, both NOT NULL, with
 * existing rows defaulting to -1.
 */
package work.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object TriggerDelayMigration : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1"
        )
        database.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1"
        )
    }
}
