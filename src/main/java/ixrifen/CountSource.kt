/*
 * Supplies a single integer count through a suspending call.
 */
package ixrifen

interface CountSource {
    suspend fun getCount(): Int
}
