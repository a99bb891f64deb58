package com.melbelia.mobile.ui.section.authorization.sessionlimited

import android.app.ActivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.melbelia.common.ui.section.sessionlimited.SessionLimitedViewModel
import com.melbelia.mobile.ui.section.base.BaseActivity
import com.melbelia.mobile.cablecolor.databinding.ActivitySessionLimitedBinding
import playitem.PlayItemChecks
import app.session.SessionManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SessionLimitedActivity : BaseActivity() {

    private val viewModel: SessionLimitedViewModel by viewModel()

    private val binding: ActivitySessionLimitedBinding by lazy {
        ActivitySessionLimitedBinding.inflate(layoutInflater)
    }

    /**
     * Used only to add and remove the session listener, despite its name.
     */
    private val networkMonitor: SessionManager by inject()

    /** The listener this screen added to the session manager; it is removed when the screen goes. */
    private var sessionListener: SessionManager.SessionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registered in onCreate and kept in sessionListener by the also block, because
        // removeListener needs the same instance.
        networkMonitor.addListener(object : SessionManager.SessionListener() {
            override fun onSessionChanged(isActive: Boolean) {
                if (!isActive) {
                    val am = ContextCompat.getSystemService(
                        this@SessionLimitedActivity,
                        ActivityManager::class.java
                    )
                    // When ActivityManager or its task list is unavailable this falls back to 0,
                    // which takes the exitApp branch. For example, one task gives 1, which is not
                    // greater than 1, so the app exits rather than finishing.
                    val taskCount = am?.appTasks?.size ?: 0
                    // Only close this task when others remain, otherwise leave the app.
                    if (taskCount > 1) {
                        finish()
                    } else {
                        PlayItemChecks.exitApp(this@SessionLimitedActivity)
                    }
                }
            }
        }.also { sessionListener = it })

        // Repeats the task count check from the session listener, so a tap behaves like a session
        // that became inactive.
        binding.close.setOnClickListener {
            val am = ContextCompat.getSystemService(
                this@SessionLimitedActivity,
                ActivityManager::class.java
            )
            val taskCount = am?.appTasks?.size ?: 0
            if (taskCount > 1) {
                finish()
            } else {
                PlayItemChecks.exitApp(this@SessionLimitedActivity)
            }
        }
        viewModel.logoutState.observe(this) {
            finish()
        }
    }

    override fun onDestroy() {
        // Without this the listener, which holds this activity, would stay registered after the
        // screen is destroyed.
        sessionListener?.let(networkMonitor::removeListener)
        super.onDestroy()
    }

    // Back navigation is blocked on this screen.
    override fun onBackPressed() {
    }
}
