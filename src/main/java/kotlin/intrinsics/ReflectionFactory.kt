/*
 * The base reflection factory. Function and property lookups return the given reference object
 * itself. Classes are wrapped in the library's ClassReference, and packages in this package's
 * ClassReference. Every method is open, so a fuller implementation can override it.
 */
package kotlin.intrinsics

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.ClassReference as KClassReference
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

open class ReflectionFactory {
    open fun function(reference: FunctionReference): KFunction<*> =
        reference

    /**
     * This is kotlin.jvm.internal.ClassReference, imported under another name, not the
     * ClassReference declared in this package.
     */
    open fun kotlinClass(c: Class<*>): KClass<*> = KClassReference(c)

    /**
     * The string s is passed as the name, which this package's ClassReference does not store or
     * compare.
     */
    open fun kotlinPackage(c: Class<*>, s: String): KDeclarationContainer = ClassReference(c, s)

    open fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> =
        reference

    open fun property0(reference: PropertyReference0): KProperty0<*> =
        reference

    open fun property1(reference: PropertyReference1): KProperty1<*, *> =
        reference

    // Renders the first generic interface, without the "kotlin.jvm.functions." prefix
    open fun renderLambdaToString(f: FunctionBase<*>): String {
        val interfaces = f.javaClass.genericInterfaces
        // The lambda class must implement at least one generic interface; if the array is empty,
        // indexing it throws ArrayIndexOutOfBoundsException.
        val result = interfaces[0].toString()
        return if (result.startsWith("kotlin.jvm.functions."))
            // The number 21 is the length of "kotlin.jvm.functions.", so
            // "kotlin.jvm.functions.Function1<java.lang.String, java.lang.Integer>" becomes
            // "Function1<java.lang.String, java.lang.Integer>".
            result.substring(21) else result
    }

    open fun renderLambdaToString(lambda: Lambda<*>): String {
        // Renders Lambda instances the same way as the FunctionBase overload, with the same need
        // for at least one generic interface.
        val result = lambda.javaClass.genericInterfaces[0].toString()
        return if (result.startsWith("kotlin.jvm.functions."))
            result.substring(21) else result
    }
}
