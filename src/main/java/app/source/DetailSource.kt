/*
 * Declares one suspend call that loads details for a given string.
 */
package app.source

interface DetailSource {
    suspend fun loadDetails(
        data: String
    )

}
