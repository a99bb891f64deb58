/*
 * Room migration from 8 to 9 adding run_in_foreground to workspec, with existing rows defaulting
 * to 0.
 */
package work.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object RunInForegroundMigration : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
