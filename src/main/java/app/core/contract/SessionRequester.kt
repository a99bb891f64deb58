/*
 * Declares a suspending session request for a given session id.
 */
package app.core.contract

interface SessionRequester {

    suspend fun request(sessionId: String)
}
