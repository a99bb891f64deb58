/*
 * Immutable state for picking a sign-up author: the list of authors, the selected index, and
 * whether the selector is visible.
 */
package signup.state

import com.melbelia.common.domain.model.auth.SignUpAuthor

data class SignUpAuthorsSelector(

    val selectorVisible: Boolean,

    val authors: List<SignUpAuthor>,

    val selectedIndex: Int
) {
    /**
     * Takes the same three values in a different order and forwards them to the primary
     * constructor.
     */
    constructor(selected: Int, items: List<SignUpAuthor>, withSelect: Boolean) : this(withSelect, items, selected)
}
