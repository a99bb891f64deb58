/*
 * Locks the orientation of every subclassing activity to portrait in onCreate, unless a resource
 * flag marks a tablet.
 */
package com.melbelia.mobile.ui.section.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melbelia.mobile.cablecolor.R

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablets follow the sensor and may rotate, while other devices stay in portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.is_tablet)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
