/*
 * Shows a titled group with one tab for each entry in its rows, above a one-item dynamic row list
 * that holds the group's header. Tabs are built only while the tab layout is empty, so later
 * setGroupedEvent calls update the title and header but not the tabs. Selecting a tab reports its
 * index through onGroupSelected. Row actions go to listener.
 */
package com.melbelia.mobile.ui.view.events

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melbelia.mobile.cablecolor.databinding.ViewGroupedEventsBinding
import com.melbelia.mobile.ui.section.dynamicrows.MobileDynamicRowAdapter
import com.melbelia.mobile.ui.section.dynamicrows.RowAction
import app.view.ext.getInflater
import java.security.InvalidParameterException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rows.ExpandableRow
import tabutil.onTabSelected
import androidx.diffing.PrimaryColorHelper

class GroupedRowView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KoinComponent {

  val binding = ViewGroupedEventsBinding.inflate(getInflater(), this)
  private val primaryColorHelper: PrimaryColorHelper by inject()
  private val adapter: MobileDynamicRowAdapter by lazy {
    MobileDynamicRowAdapter(null) { dynamicRowAction ->
      if (dynamicRowAction.highlighted) dynamicRowAction.position = bindingAdapterPosition
      listener.invoke(dynamicRowAction)
    }
  }
  private lateinit var currentGroup: ExpandableRow

  var onGroupSelected: (Int) -> Unit = {}
  var listener: (RowAction) -> Unit = {}
  var bindingAdapterPosition: Int = -1

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    binding.row.adapter = adapter
    binding.tabLayout.setSelectedTabIndicatorColor(primaryColorHelper.primaryColor)
  }

  fun setGroupedEvent(groupedEvent: ExpandableRow) {
    this.currentGroup = groupedEvent
    binding.title.text = groupedEvent.title

    binding.tabLayout.apply {
      if (tabCount == 0) {
        currentGroup.rows.forEachIndexed { index, value ->
          newTab().apply {
            text = value
            // The tag stores the tab index, and the selection callback casts it back to Int.
            tag = index
            addTab(this)
          }
        }
        onTabSelected { tab ->
          onGroupSelected(tab?.tag as Int)
        }
      }
    }
    // The title and tabs are already updated when this throws, so a rejected group still leaves
    // them changed.
    if (currentGroup.header is ExpandableRow) throw InvalidParameterException("DynamicGroupedRow is not allow inside a DynamicGroupedRow")

    adapter.setItems(listOf(currentGroup.header))
  }

}
