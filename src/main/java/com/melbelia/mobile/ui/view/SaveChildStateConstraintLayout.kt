/*
 * Stores the children's state inside this layout's own saved Bundle instead of the window-wide id
 * map. The dispatch overrides freeze and thaw only this view, so the children are saved and
 * restored only through onSaveInstanceState and onRestoreInstanceState. Those pack the parent's
 * state and the children's sparse array under two keys.
 */
package com.melbelia.mobile.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Keeps its children's saved state inside its own, so several instances holding children with the
 * same ids restore each their own state.
 */
open class SaveChildStateConstraintLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onSaveInstanceState(): Parcelable {
        // This array is private to this layout and keyed by child id, so equal ids in another
        // instance cannot overwrite these entries.
        val childStates = SparseArray<Parcelable>()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(childStates)
        }
        return Bundle().apply {
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            putSparseParcelableArray(KEY_CHILD_STATES, childStates)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is the format written above; any other state goes to the superclass unchanged.
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
            // With no child array, the children keep whatever state they have.
            state.getSparseParcelableArray<Parcelable>(KEY_CHILD_STATES)?.let { childStates ->
                for (i in 0 until childCount) {
                    getChildAt(i).restoreHierarchyState(childStates)
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezing only itself stops the children from writing into the shared container.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    private companion object {
        const val KEY_SUPER_STATE = "super_state"
        const val KEY_CHILD_STATES = "child_states"
    }
}
