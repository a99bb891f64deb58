/*
 * A bare lifecycle owner whose state callers drive through the exposed registry.
 */
package androidx.diffing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleOwnerHolder : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)
    final override fun getLifecycle() = lifecycleRegistry
}
