/*
 * Declares a suspending load of a token that may be null.
 */
package app.core.contract

interface TokenProvider {
    suspend fun load(): String?
}
