/*
 * SourceElementMarker around a LazyJavaPackageFragment. resolveSourceFile does nothing, and
 * toString prints the fragment followed by the keys of a map read from it.
 */
package reflect.loader

import com.google.android.gms.internal.cast.b1_2
import descriptors.SourceElementMarker
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment

class PackageFragmentWrapper(val packageFragment: LazyJavaPackageFragment) : SourceElementMarker {

    override fun resolveSourceFile() {
    }

    override fun toString(): String {
        return "$packageFragment: ${(b1_2.D(packageFragment.s, LazyJavaPackageFragment.w[0]) as Map<*, *>).keys}"
    }
}
