/*
 * Returns the app's no-backup files directory, which Android excludes from automatic backup.
 */
package work.storage

import android.content.Context

import java.io.File

internal object NoBackupDirProvider {
    fun getNoBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }
}
