/*
 * Declares a callback that receives a Long timestamp, which may be null.
 */
package app.events

interface UpdateListener {
    
    fun onUpdate(timestamp: Long?)
    
}
