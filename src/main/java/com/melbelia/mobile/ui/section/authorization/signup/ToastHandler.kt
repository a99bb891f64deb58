package com.melbelia.mobile.ui.section.authorization.signup

import com.melbelia.mobile.ui.section.base.BaseActivity
import viewutil.ActivityUiUtils

object ToastHandler {
    /**
     * The event carries no detail, so every one shows the unknown-error toast.
     */
    fun handle(activity: BaseActivity, event: Any?) {
        ActivityUiUtils.showUnknownError(activity)
    }
}
