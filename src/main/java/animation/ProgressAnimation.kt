/*
 * A view Animation that drives a ProgressBar's progress value rather than transforming the view.
 */
package animation

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Moves the bar from currentProgress to goalProgress over the animation's duration.
 */
class ProgressAnimation(
    private val progressBar: ProgressBar,
    private val currentProgress: Int,
    private val goalProgress: Int,
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // Linear step: from 20 to 80 at time 0.5 gives 20 + 60 × 0.5 = 50, and toInt truncates any
        // fraction.
        progressBar.progress = (currentProgress + (goalProgress - currentProgress) * interpolatedTime).toInt()
    }
}
