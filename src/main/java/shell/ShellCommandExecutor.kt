package shell

import java.io.File

/**
 * Runs a shell command (such as "getprop ro.product.model") in [directory], or in the process's
 * own directory when it is null, and returns the first line it prints, or null when it prints
 * nothing or cannot be run.
 */
class ShellCommandExecutor(private val directory: File?) {
    fun execute(command: String): String? = try {
        val process = Runtime.getRuntime().exec(command, null, directory)
        val line = process.inputStream.bufferedReader().use { it.readLine() }?.trim()
        process.waitFor()
        line?.ifEmpty { null }
    } catch (e: Exception) {
        null
    }
}
