/*
 * Shows a blocking screen while there is no network connection and closes itself once connectivity
 * returns. The view binding is built lazily on first use in onCreate. onCreate also wires the
 * button to open Wi-Fi settings and registers a listener with the injected NetworkReceiver, which
 * onDestroy unregisters. A connected event finishes the activity after a short delay.
 */
package com.melbelia.mobile.ui.section.disconnected

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.melbelia.common.util.network.NetworkReceiver
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.base.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import com.melbelia.mobile.cablecolor.databinding.ActivityDisconnectedBinding as DisconnectedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class DisconnectedActivity : BaseActivity() {

    private val networkMonitor by inject<NetworkReceiver>()
    /**
     * The button, image and text views are checked in that order, and id tracks the first one
     * missing. For example, a layout with a button but no image throws with the image's resource
     * name. Only the root and button go into the binding.
     */
    private val binding: DisconnectedBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_disconnected, null, false)
        var id = R.id.button
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
        if (button != null) {
            id = R.id.image
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image) != null) {
                id = R.id.text
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text) != null) {
                    return@lazy DisconnectedBinding(view, button)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // disable back button pressing while there is no internet connection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.button.setOnClickListener(::click)

        // This registration pairs with the removal in onDestroy, so the listener does not outlive
        // the activity.
        networkMonitor.addListener(connectionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        networkMonitor.removeListener(connectionListener)
    }

    /**
     * This property is set during construction, so it already exists when onCreate registers it,
     * even though it is declared later. Disconnected events are ignored.
     */
    private val connectionListener = object : NetworkReceiver.Listener() {
        override fun onConnectionChanged(connected: Boolean) {
            if (connected) {
                // lifecycleScope cancels the pending finish if the activity is destroyed during
                // the delay.
                lifecycleScope.launch {
                    // Closes one second after connectivity returns.
                    delay(1000)
                    // Close this screen on the main thread once the connection is back.
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Only the settings button opens Wi-Fi settings. Any other view id yields Unit, so the
     * function still fits the click listener signature.
     */
    private fun click(view: View) = when (view.id) {
        R.id.button -> {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(intent)
        }

        else -> Unit
    }
}
