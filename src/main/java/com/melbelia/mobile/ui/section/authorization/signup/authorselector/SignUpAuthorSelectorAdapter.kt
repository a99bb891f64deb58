/*
 * Shows a list of sign-up authors, each row with a name, a logo and a selection mark, and keeps
 * track of one selected position. setAuthors replaces the whole list. Tapping a row moves
 * selectedPosition and rebinds every row so that only that row shows the mark. It then passes the
 * position to onAuthorSelected.
 */
package com.melbelia.mobile.ui.section.authorization.signup.authorselector

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.getInflater
import app.view.ext.setOnClickAction
import app.view.ext.setWidth
import com.melbelia.mobile.cablecolor.databinding.ViewAuthorSelectorItemBinding as AuthorSelectorItemBinding
import com.bumptech.glide.Glide
import com.melbelia.common.domain.model.auth.SignUpAuthor
import com.melbelia.mobile.cablecolor.R

class SignUpAuthorSelectorAdapter(
    private val highlightColor: Int?,
    var selectedPosition: Int,
    val onAuthorSelected: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val authors: MutableList<SignUpAuthor> = mutableListOf()

    override fun getItemCount(): Int = authors.count()

    override fun getItemId(position: Int): Long = authors[position].id.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.getInflater().inflate(R.layout.view_author_selector_item, parent, false)

        return AuthorSelectorItemBinding.bind(view).run {
            // When highlightColor is non-null, its value is passed to setWidth on the row root;
            // when it is null, the layout's own width stays.
            highlightColor?.let { root.setWidth(it) }
            AuthorViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AuthorViewHolder
        val authorItem = authors[position]
        // Uses holder.adapterPosition, not the position argument, so a selectedPosition of 2 marks
        // only the row at index 2; the constructor value marks a row before any tap.
        val isSelected = holder.adapterPosition == selectedPosition

        holder.binding.apply {
            this.authorName.text = authorItem.name
            this.selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE

            val imageUrl = authorItem.logo
            val authorImage = this.authorImage

            // A null or blank logo shows the bundled placeholder; otherwise Glide loads the URL.
            if (imageUrl.isNullOrBlank()) {
                authorImage.setImageResource(R.drawable.ic_author_no_image)
            } else {
                val context = this.root.context
                Glide.with(context).load(imageUrl).into(authorImage)
            }

            // Marks the tapped author as selected and reports its position
            this.root.setOnClickAction {
                // The position is read at tap time because the listener was built at bind time and
                // the row may have moved since.
                selectedPosition = holder.adapterPosition
                // A full redraw clears the mark on the previously selected row, whose index is not
                // kept.
                notifyDataSetChanged()
                onAuthorSelected(selectedPosition)
            }
            this.root.isSelected = isSelected
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAuthors(authors: List<SignUpAuthor>) {
        // selectedPosition is not reset here, so after a shorter list it may point past the end.
        this.authors.clear()
        this.authors.addAll(authors)
        notifyDataSetChanged()
    }

    inner class AuthorViewHolder(val binding: AuthorSelectorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
