package com.melbelia.mobile.ui.view.events

import android.view.View
import viewutil.ViewUtils
import viewutil.ViewUtils.setVisibilityState

/** ViewUtils.setVisibilityState with the names the header card passes: shown, else invisible or gone. */
fun ViewUtils.setVisibilityState(view: View, visible: Boolean, invisible: Boolean) = view.setVisibilityState(visible, invisible)
