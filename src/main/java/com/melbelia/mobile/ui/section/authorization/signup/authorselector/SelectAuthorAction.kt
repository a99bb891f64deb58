/*
 * Handles a tap on an author item. It marks the holder's current position as selected and redraws
 * the whole list only when the selection moves. It then always reports the position to the
 * adapter's onAuthorSelected, even when the tapped item was already selected.
 */
package com.melbelia.mobile.ui.section.authorization.signup.authorselector

class SelectAuthorAction(
    private val adapter: SignUpAuthorSelectorAdapter,
    private val holder: SignUpAuthorSelectorAdapter.AuthorViewHolder
) : () -> Unit {

    override fun invoke() {
        val position = holder.adapterPosition
        if (position != adapter.selectedPosition) {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
        adapter.onAuthorSelected(position)
    }
}
