/*
 * Adds a tab listener built from a lambda. Only selection calls the action; unselect and reselect
 * events are ignored.
 */
package tabs

import com.google.android.material.tabs.TabLayout

fun TabLayout.addTabSelectedListener(action: (TabLayout.Tab?) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = action(tab)
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}
