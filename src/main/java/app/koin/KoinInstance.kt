/*
 * Holds a container's scope registry, property registry and the set of loaded modules. loadModules
 * records modules in the set, then passes them to the scope registry. notifyCreatedInstances makes
 * sure a root scope exists before it resolves the eager definitions from it.
 */
package app.koin

import app.context.InstanceContext
import app.factories.InstanceFactory
import app.modules.Module
import app.properties.PropertyRegistry
import app.scopes.ScopeRegistry
import java.util.concurrent.ConcurrentHashMap

class KoinInstance {

    val scopeRegistry = ScopeRegistry(this)

    init {
        ConcurrentHashMap<String, Any>()
    }

    val propertyRegistry = PropertyRegistry()
    val modules = hashSetOf<Module>()

    // Creates the instances of the root scope that are flagged to be created at start
    fun notifyCreatedInstances() {
        // Creates the root scope on demand so that the requireRootScope call below has a scope to
        // return.
        if (scopeRegistry.rootScope == null) {
            scopeRegistry.createRootScope()
        }
        scopeRegistry.requireRootScope().apply {
            if (d.b) {
                val instanceRegistry = b
                val instances = instanceRegistry.instances.values
                        .filterIsInstance<InstanceFactory>()
                        .filter { it.definition.options.createdAtStart }
                // Each eager factory is resolved with a context built from the registry's own
                // container and scope, and the results are discarded.
                instances.onEach { it.get(InstanceContext(instanceRegistry.koin, instanceRegistry.scope)) }
            }
        }
    }

    /**
     * Makes concurrent callers take turns updating the plain HashSet.
     */
    @Synchronized
    fun loadModules(modules: List<Module>) {
        // Modules that are equal to ones already in the set are kept once, but the full list still
        // goes to the scope registry.
        this.modules.addAll(modules)

        scopeRegistry.loadModules(modules)
    }
}
