/*
 * Contract to look up a numeric id by name and to check whether an id matches a name.
 */
package id.store

interface IdStore {
    fun findId(name: String): Long
    fun matches(requestId: Long, name: String): Boolean
}
