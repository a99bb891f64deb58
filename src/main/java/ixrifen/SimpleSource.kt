/*
 * A marker interface with no members; implementers gain only the type.
 */
package ixrifen

interface SimpleSource
