/*
 * Shows a blocking screen while a rate limit is in force. It observes the view model's
 * limitCleared event to close itself and remainingTimeText to refresh the countdown label, and
 * pressing back ends the whole process.
 */
package com.melbelia.mobile.ui.section.authorization.ratelimited

import android.os.Bundle
import com.melbelia.common.ui.section.ratelimited.RateLimitedViewModel
import com.melbelia.mobile.ui.section.base.BaseActivity
import com.melbelia.mobile.cablecolor.databinding.ActivityRateLimitedBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.system.exitProcess

class RateLimitedActivity : BaseActivity() {

    private val viewModel: RateLimitedViewModel by viewModel()

    /**
     * Inflated on first access, which is the setContentView call, so the observers below always
     * write into the view that is on screen.
     */
    private val binding: ActivityRateLimitedBinding by lazy {
        ActivityRateLimitedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The value sent with this event is ignored; any emission closes the screen.
        viewModel.limitCleared.observe(this) {
            finish()
        }

        viewModel.remainingTimeText.observe(this) { time ->
            binding.remainingTime.text = time
        }
    }

    // Leaving this screen terminates the whole app process.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exitProcess(0)
    }
}
