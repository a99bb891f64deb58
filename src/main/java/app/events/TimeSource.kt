/*
 * Exposes a read-only timestamp as a Long that may be null.
 */
package app.events

interface TimeSource {
    
    val timestamp: Long?
    
}
