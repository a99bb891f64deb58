/*
 * Navigation action that opens program detail, passing one required EPG item in a Bundle under
 * epg_item: as Parcelable if its class allows, otherwise as Serializable, otherwise it throws.
 */
package navigation.args

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.melbelia.common.domain.model.EPGItem
import com.melbelia.mobile.cablecolor.R

import java.io.Serializable

data class OpenProgramDetail(
    val epgItem: EPGItem,
) : NavDirections {

    override fun getActionId(): Int = R.id.open_program_detail

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Checked on the declared class, not the instance, so every call takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(EPGItem::class.java)) {
                bundle.putParcelable("epg_item", this.epgItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EPGItem::class.java)) {
                bundle.putSerializable("epg_item", this.epgItem as Serializable)
            } else {
                // Raised on every call when EPGItem implements neither interface; no Bundle is
                // returned then.
                throw UnsupportedOperationException(EPGItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return bundle
        }
}
