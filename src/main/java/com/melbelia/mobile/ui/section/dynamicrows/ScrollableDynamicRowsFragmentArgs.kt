/*
 * Parses the scrollable rows screen's navigation arguments from a Bundle. Both keys must be
 * present, and row_id must also be non-null, while title may be null.
 */
package com.melbelia.mobile.ui.section.dynamicrows

import android.os.Bundle

data class ScrollableDynamicRowsFragmentArgs(
        val rowId: String,
        val title: String?
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScrollableDynamicRowsFragmentArgs {
            bundle.classLoader = ScrollableDynamicRowsFragmentArgs::class.java.classLoader
            val __rowId: String?
            if (bundle.containsKey("row_id")) {
                __rowId = bundle.getString("row_id")
                if (__rowId == null) {
                    throw IllegalArgumentException(
                        "Argument \"row_id\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"row_id\" is missing and does not have an android:defaultValue")
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                // A present key holding null is accepted here, but an absent key still throws; for
                // example, a bundle containing only row_id fails.
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ScrollableDynamicRowsFragmentArgs(__rowId, __title)
        }
    }
}
