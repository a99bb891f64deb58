/*
 * Route types whose route string stays null, where Root is instantiated and the other two are
 * singletons.
 */
package state

sealed class NavRoute(val route: String? = null) {
    class Root : NavRoute()
    object Detail : NavRoute()
    object Tab : NavRoute()
}
