/*
 * A declaration container backed by a Java class, exposed through jClass.
 */
package kotlin.intrinsics

import kotlin.reflect.KDeclarationContainer

interface ClassBasedDeclarationContainer : KDeclarationContainer {
    val jClass: Class<*>
}
