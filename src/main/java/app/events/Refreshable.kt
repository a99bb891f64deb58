/*
 * Declares a single no-argument refresh call for implementers to carry out.
 */
package app.events

interface Refreshable {
    
    fun refresh()
    
}
