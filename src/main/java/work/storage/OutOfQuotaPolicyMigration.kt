/*
 * Room migration from schema 11 to 12 adding out_of_quota_policy to workspec; existing rows get 0
 * through the column default.
 */
package work.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object OutOfQuotaPolicyMigration : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
