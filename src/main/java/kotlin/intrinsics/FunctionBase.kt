/*
 * A function type that also reports its arity.
 */
package kotlin.intrinsics

interface FunctionBase<out R> : Function<R> {
    val arity: Int
}
