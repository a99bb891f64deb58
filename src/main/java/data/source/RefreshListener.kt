/*
 * Interface with a single method, onRefresh, which takes no arguments and returns nothing.
 */
package data.source

interface RefreshListener {

    fun onRefresh()
}
