/*
 * Lets components reach a KoinInstance; requireKoin takes it from the global context holder and
 * throws IllegalStateException when none is set.
 */
package app.koin

import app.platform.KoinContextHolder

interface KoinComponent {
    fun getKoin(): KoinInstance

    object KoinContextAccess {
        @JvmStatic
        fun requireKoin(): KoinInstance {
            return (KoinContextHolder.context ?: error(
                "No Koin Context configured. " +
                        "Please use startKoin or koinApplication DSL. "
            )).get()
        }
    }
}
