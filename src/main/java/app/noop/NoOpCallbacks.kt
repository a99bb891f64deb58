package app.noop

import control.Startable

class NoOpCallbacks : Startable {
    
    override fun start() {
    }
    
    override fun stop() {
    }
}
