package shell

import java.io.File
import java.io.IOException

/**
 * Runs one shell command (such as "getprop ro.product.model") in the given working directory, or
 * the process's own when it is null, and returns the first line it prints, trimmed. Returns null
 * when the command prints nothing or cannot be run.
 */
class ShellCommandExecutor(private val workingDirectory: File?) {

    fun execute(command: String): String? = try {
        val process = Runtime.getRuntime().exec(command, null, workingDirectory)
        process.inputStream.bufferedReader().use { it.readLine() }?.trim()?.takeIf { it.isNotEmpty() }
    } catch (e: IOException) {
        null
    }
}
