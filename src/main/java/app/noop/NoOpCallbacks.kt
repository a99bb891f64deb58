/*
 * Implements start and stop of AppCallbacks with empty bodies that do nothing.
 */
package app.noop

import callbacks.AppCallbacks as Startable

class NoOpCallbacks : Startable {
    
    override fun start() {
    }
    
    override fun stop() {
    }
}
