/*
 * Holds a minimum version as a raw string; nothing here parses or compares it.
 */
package version

data class AppVersion(val minVersion: String)
