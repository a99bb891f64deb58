/*
 * Contract for an overlay that exposes its view and renders match state.
 */
package app.livechannel

import android.view.View
import com.melbelia.common.domain.model.events.Match as Match2

interface PlayerOverlayView {

    /**
     * Get the main view.
     */
    val view: View

    fun setOverlayState(match2: Match2)
}
