package listeners

import android.content.DialogInterface
import com.melbelia.mobile.ui.section.base.BaseActivity

/**
 * Closes the dialog; the activity stays as it is.
 */
class DialogClickListener(private val action: Int, private val activity: BaseActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
