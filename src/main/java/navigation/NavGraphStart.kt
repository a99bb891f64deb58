/*
 * Reads a navigation graph's start destination id through an extension property.
 */
package navigation

import androidx.navigation.NavGraph

val NavGraph.startDestinationId: Int
    get() = startDestination
