/*
 * Room migration from 7 to 8 indexing workspec by period_start_time; IF NOT EXISTS keeps it from
 * failing when the index already exists.
 */
package work.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object PeriodStartIndexMigration : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
        )
    }
}
