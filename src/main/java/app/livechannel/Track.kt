/*
 * A selectable track entry; selected is mutable, unlike its id, text and language.
 */
package app.livechannel

data class Track(
        val id: String,
        val text: String,
        val languageCode: String?,
        var selected: Boolean
)
