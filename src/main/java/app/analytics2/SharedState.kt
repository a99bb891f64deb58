/*
 * An untyped key-value map paired with a separate lock object.
 */
package app.analytics2

class SharedState() {
    val registry = mutableMapOf<Any, Any?>()
    val lock = Object()
}
