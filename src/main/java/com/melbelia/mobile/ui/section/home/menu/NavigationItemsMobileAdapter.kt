/*
 * Binds navigation items to menu rows and tracks one selected row. setItems replaces the whole
 * list and redraws every row. Changing selectedPosition redraws only the old row and the new one.
 * onBindViewHolder marks the row at selectedPosition as selected and passes its clicks back to the
 * caller.
 */
package com.melbelia.mobile.ui.section.home.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.livechannel.NavigationItem
import com.melbelia.mobile.cablecolor.databinding.ViewNavigationMenuItemBinding

/**
 * The drawer's menu entries. The entry at selectedPosition is shown selected; -1 selects none.
 */
class NavigationItemsMobileAdapter(
    private val onItemClick: (NavigationItem) -> Unit
) : RecyclerView.Adapter<NavigationItemsMobileAdapter.ItemViewHolder>() {

    val items = ArrayList<NavigationItem>()

    var selectedPosition: Int = -1
        set(value) {
            val previous = field
            field = value
            // A notify is skipped for any position outside items, so -1 or a stale index redraws
            // nothing. Example: moving from 2 to 5 in a four-item list redraws only row 2.
            if (previous in items.indices) notifyItemChanged(previous)
            if (value in items.indices) notifyItemChanged(value)
        }

    fun setItems(newItems: List<NavigationItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ViewNavigationMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // A zero resource means no icon; clearing the drawable keeps a recycled row from
            // showing the previous item's image.
            if (item.imageRes != 0) icon.setImageResource(item.imageRes) else icon.setImageDrawable(null)
            // The literal text wins; otherwise the string resource is used; with neither, the row
            // shows no text.
            text.text = item.text ?: if (item.textId != 0) root.context.getString(item.textId) else null
            root.isSelected = position == selectedPosition
            root.setOnClickListener { onItemClick(item) }
        }
    }

    class ItemViewHolder(val binding: ViewNavigationMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
}
