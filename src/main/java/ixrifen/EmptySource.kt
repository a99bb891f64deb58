/*
 * A marker interface: it declares no members and gives implementers only the type.
 */
package ixrifen

interface EmptySource
